package app.activity.tracker;

import androidx.fragment.app.FragmentActivity;

/**
 * A dialog queued for an activity; ActivityTracker shows it when the activity resumes. Dialogs
 * with the same key replace each other in the queue.
 */
public interface PendingDialog {

    String getKey();

    void show(FragmentActivity activity) throws Exception;
}
