package comment.submit;

import com.privinia.core.module_comment_library.R;

import app.core.ui.ToastUtil;

/**
 * Failure path of the submit request: it only resets the flag and shows a network error toast.
 */
public class SubmitErrorConsumer implements h.b.d.c_2 {
    public final CommentSubmitter dialog;

    public SubmitErrorConsumer(CommentSubmitter dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object o) {
        // Clearing the flag lets the next send tap start a new request.
        dialog.submitting = false;
        ToastUtil.show(dialog.activity, dialog.activity.getResources().getString(R.string.toast_network_error));
    }
}
