/*
 * Runnable handed to the login helper. It tells the view a submit is starting, then lets the view
 * run the actual submit through runAfterSubmit; it does nothing when no view is set.
 */
package comment.submit;

public class CommentSubmitRunnable implements Runnable {
    public final CommentSubmitter owner;

    public CommentSubmitRunnable(CommentSubmitter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.view != null) {
            this.owner.view.onPrepareSubmit();
            this.owner.view.runAfterSubmit(() -> {
                this.owner.submit();
            });
        }
    }
}
