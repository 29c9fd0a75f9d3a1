package comment.submit;

import com.privinia.client.nas.R;

import app.core.ui.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * Failure path of the submit request: it only resets the flag and shows a network error toast.
 */
public class SubmitErrorConsumer implements Consumer {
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
