/*
 * Sends a comment request and holds the state its result consumers share: the submitting flag, the
 * view that builds params and receives callbacks, the activity used for toasts, and the request
 * bean. The caller must set view, activity and commentBean before submit runs. The request runs on
 * an I/O thread, and its result reaches SubmitSuccessConsumer or SubmitErrorConsumer on the main
 * thread, and both of them clear the flag.
 */
package comment.submit;

import androidx.fragment.app.FragmentActivity;

import com.privinia.client.nas.R;

import app.core.base.network.ApiClient;
import app.comment.reply.bean.DefaultBaseBean;
import app.comment.reply.bean.RequestParams;
import comment.submit.callback.CommentDialogView;
import app.core.ui.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CommentSubmitter {
    public boolean submitting;
    public CommentDialogView view;
    public Disposable disposable;
    public FragmentActivity activity;
    public RequestParams commentBean;

    public CommentSubmitter() {
    }

    public final void submit() {
        submitting = true;
        try {
            // Disposing any earlier subscription drops its pending result, so only the latest
            // request's consumers run.
            if (disposable != null) {
                disposable.dispose();
            }
            Map params = view.buildSubmitParams();
            int replyType = commentBean.mode;
            disposable = ApiClient.getInstance().request(
                    "https://service.example/v1/user/comment/submit",
                    params,
                    DefaultBaseBean.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubmitSuccessConsumer(this, replyType, params),
                            new SubmitErrorConsumer(this));
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing to the request land here; clearing
            // the flag lets a later tap retry.
            submitting = false;
            ToastUtil.show(activity, activity.getResources().getString(R.string.toast_network_error));
        }
    }

    public static RequestParams getCommentBean(CommentSubmitter submitter) {
        return submitter.commentBean;
    }
}
