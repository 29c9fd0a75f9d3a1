/*
 * Error path of a submit. It clears the submitting flag so the send button works again, and shows
 * a network error toast through the submitter's activity; the view gets no callback on this path.
 */
package comment.submit;

import com.privinia.client.nas.R;

import app.core.ui.ToastUtil;

import io.reactivex.functions.Consumer;

public class SubmitErrorConsumer implements Consumer {
    public final CommentSubmitter submitter;

    public SubmitErrorConsumer(CommentSubmitter submitter) {
        this.submitter = submitter;
    }

    @Override
    public void accept(Object error) {
        submitter.submitting = false;
        ToastUtil.show(submitter.activity, submitter.activity.getResources().getString(R.string.toast_network_error));
    }
}
