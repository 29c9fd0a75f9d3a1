/*
 * Static helpers around the tracker singleton. resolveKey yields null for every dialog, and
 * attachPendingDialog attaches the current activity's next queued dialog.
 */
package app.activity.tracker;

import androidx.annotation.NonNull;

public final class ActivityUtils {

    public static String resolveKey(@NonNull final PendingDialog dialog) {
        return null;
    }

    public static void attachPendingDialog(@NonNull final PendingDialog dialog) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.attachDialog(tracker.pollPendingDialog(), tracker.currentActivity);
    }

}
