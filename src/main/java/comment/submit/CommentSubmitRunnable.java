package comment.submit;

public class CommentSubmitRunnable implements Runnable {
    public final CommentSubmitter owner;

    public CommentSubmitRunnable(CommentSubmitter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // onPrepareSubmit is called before the null check on view, so a null view fails here
        // first.
        this.owner.view.onPrepareSubmit();
        if (owner.view != null) {
            // The view decides when the submit actually runs; the dialog fragment runs it at once.
            this.owner.view.runAfterSubmit(() -> {
                this.owner.submit();
            });
        }
    }
}
