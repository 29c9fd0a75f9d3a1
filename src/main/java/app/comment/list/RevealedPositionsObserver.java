/*
 * Receives a set of adapter positions and clears the activity's hidden-id collection. Unless the
 * activity is finishing or destroyed, it then redraws each position so those rows rebind. The
 * subscribe, error and complete callbacks do nothing.
 */
package app.comment.list;

import com.privinia.core.module_comment_library.CommentActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Set;

public class RevealedPositionsObserver implements Observer<Set<Integer>> {

    public final CommentActivity activity;

    public RevealedPositionsObserver(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Set<Integer> value) {
        // The hidden ids are cleared even when the activity is closing and no rows are redrawn.
        CommentActivity.getHiddenIds(activity).clear();
        if (!(activity.isFinishing() || activity.isDestroyed())) {
            for (int index : value) {
                // Positions at or past the current item count are skipped, so only rows that exist
                // are notified.
                if (index < CommentActivity.getAdapter(activity).getItemCount()) {
                    CommentActivity.getAdapter(activity).notifyItemChanged(index);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
