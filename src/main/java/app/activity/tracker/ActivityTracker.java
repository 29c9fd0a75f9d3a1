/*
 * Follows the most recently created or resumed FragmentActivity and gives each such activity a
 * queue of pending dialogs plus a record of the dialog attached to it. When an activity resumes
 * with no dialog recorded, the head of its queue is removed and shown through attachDialog.
 * Destruction drops both map entries for that activity and clears currentActivity if it was the
 * one destroyed. All state lives in one lazily created instance returned by getInstance, and the
 * create and resume callbacks ignore other activity types.
 */
package app.activity.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Keeps, per FragmentActivity activity, a queue of pending dialogs and the dialog last attached; only FragmentActivity
 * activities are tracked.
 */
public class ActivityTracker extends ActivityLifecycleAdapter implements TrackerListener {

    /**
     * Log tag used for every lifecycle message below.
     */
    public static final String TAG = "e.j.d.q.c.e";

    /**
     * Activities act as keys by identity, and an entry is removed only in onActivityDestroyed.
     */
    public final Map<FragmentActivity, PendingDialogQueue> pendingDialogs = new HashMap<>();
    /**
     * Null until a FragmentActivity is created or resumed, and null again after that same activity
     * is destroyed.
     */
    public FragmentActivity currentActivity;
    /**
     * A stored null value reads the same as a missing key. So an activity that resumed with an
     * empty queue polls its queue again on its next resume.
     */
    public Map<FragmentActivity, PendingDialog> attachedDialogs = new HashMap<>();

    public ActivityTracker(TrackerOptions options) {
    }

    public static ActivityTracker getInstance() {
        // The holder class is initialised on the first call, and JVM class initialisation
        // guarantees a single instance even under concurrent calls.
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            this.currentActivity = (FragmentActivity) activity;
            Log.d(TAG, activity.getComponentName() + " onActivityCreated");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Other activity types neither become current nor receive dialogs.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        this.currentActivity = (FragmentActivity) activity;
        Log.d(TAG, activity.getComponentName() + " onActivityResumed");

        // A dialog already recorded for this activity is not shown again, for example when the
        // user returns from another screen.
        if (attachedDialogs.get(currentActivity) != null) {
            return;
        }

        // pollPendingDialog reads currentActivity, which was set just above, so it takes from this
        // activity's queue.
        attachDialog(pollPendingDialog(), currentActivity);
    }

    public final void attachDialog(PendingDialog dialog, FragmentActivity activity) {
        // The dialog is recorded before show is called. So a dialog whose show throws still counts
        // as attached and is not retried on later resumes.
        attachedDialogs.put(activity, dialog);
        if (dialog != null) {
            try {
                dialog.show(activity);
            } catch (Exception e) {
                // Failures are printed and swallowed, so a failing dialog cannot break the
                // lifecycle callback.
                e.printStackTrace();
            }
        }
    }

    public final PendingDialog pollPendingDialog() {
        PendingDialog result;
        // Returns null when no activity is current, when it has no queue, or when its queue is
        // empty.
        if (currentActivity == null) {
            return null;
        }
        PendingDialogQueue pendingDialogQueue = pendingDialogs.get(currentActivity);
        if (pendingDialogQueue != null && pendingDialogQueue.size() >= 1) {
            // This goes through the queue's remove(int), which also clears the dialog's key
            // mapping. A later dialog with that key is then appended instead of replacing it.
            result = pendingDialogQueue.remove(0);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Log.d(TAG, activity.getComponentName() + " onActivityDestroyed");
        // Runs for any activity type; for an activity never tracked, both removals do nothing.
        pendingDialogs.remove(activity);
        attachedDialogs.remove(activity);
        // Compared by reference, so only the activity that is current is cleared.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ActivityTracker INSTANCE = new ActivityTracker(null);
    }

    /**
     * A {@link LinkedList} for {@link PendingDialog}s that keeps one queued item per key.
     * <p>
     * If an item with the same key is already queued, the new one replaces it at its position
     * (or is appended when the old one is no longer in the list).
     * <p>
     * Items with a {@code null} key are always appended and never replaced.
     */
    private static class PendingDialogQueue extends LinkedList<PendingDialog> {

        /**
         * Maps each non-null key to the item queued under it; items with a null key are never
         * entered.
         */
        public final Map<String, PendingDialog> keyedPendingDialogs = new LinkedHashMap<>();

        @Override
        public void add(int index, PendingDialog item) {
            // The index is honoured only for a new key. A known key is passed to add(item), which
            // replaces the old item at its own position.
            PendingDialog existed = keyedPendingDialogs.get(keyOf(item));
            if (existed == null) {
                super.add(index, item);
                String key = keyOf(item);
                if (key != null) {
                    keyedPendingDialogs.put(key, item);
                }
            } else {
                add(item);
            }
        }

        @Override
        public boolean add(PendingDialog item) {
            // Null items are refused with false and the list is left unchanged.
            if (item == null) {
                return false;
            }
            String key = keyOf(item);
            PendingDialog existed = keyedPendingDialogs.get(key);
            if (existed == null) {
                super.add(item);
                // Null keys are never stored, so get(null) never finds a match and every such item
                // is appended.
                if (key == null) {
                    return true;
                }
            } else {
                // Example: with [A(k1), B(k2)], adding C(k1) finds A at index 0 and gives [C, B].
                // If A had left the list, indexOf returns -1 and C is appended.
                int index = indexOf(existed);
                if (index >= 0 && index < size()) {
                    super.set(index, item);
                } else {
                    super.addLast(item);
                }
            }
            // Points the key at the newest item, so the next duplicate replaces this one.
            keyedPendingDialogs.put(key, item);
            return true;
        }

        public final String keyOf(PendingDialog item) {
            return item != null ? item.getKey() : null;
        }

        @Override
        public PendingDialog remove(int index) {
            PendingDialog item = super.remove(index);
            // Drops the mapping so the same key can be queued again.
            keyedPendingDialogs.remove(keyOf(item));
            return item;
        }

        @Override
        public boolean remove(Object o) {
            if (o instanceof PendingDialog) {
                // The mapping is dropped, using the argument's key, before the list removal.
                keyedPendingDialogs.remove(keyOf((PendingDialog) o));
            }
            return super.remove(o);
        }
    }
}
