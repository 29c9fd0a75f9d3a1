/*
 * Handles a submit response on the main thread, after clearing the submitting flag and calling
 * onSubmitEnd. A logout flag of 1 is checked before the error code and logs the user out. Error
 * code 0 is success: it toasts, merges the bean's extra params into the sent params, dismisses the
 * view and passes the params on. Any other code toasts the server message, and a null response
 * toasts a network error.
 */
package comment.submit;

import com.privinia.client.nas.R;

import app.comment.reply.bean.BaseBean;
import app.comment.reply.bean.DefaultBaseBean;
import app.core.helper.account.utils.AccountUtils;
import app.core.ui.ToastUtil;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class SubmitSuccessConsumer implements Consumer {
    public final CommentSubmitter submitter;
    public final Map params;
    public final int replyType;

    public SubmitSuccessConsumer(CommentSubmitter submitter, int replyType, Map params) {
        this.submitter = submitter;
        this.replyType = replyType;
        this.params = params;
    }

    @Override
    public void accept(Object response) {
        BaseBean baseBean = (DefaultBaseBean) response;
        submitter.submitting = false;
        if (submitter.view != null) {
            submitter.view.onSubmitEnd();
        }
        if (baseBean != null) {
            if (baseBean.logout == 1) {
                ToastUtil.show(submitter.activity, baseBean.getErrorMsg());
                AccountUtils.handleLogout(submitter.activity, true);
            } else if (baseBean.errorCode == 0) {
                if (submitter.view == null || submitter.view.canDismiss()) {
                    // replyType 0 shows the commented text, 1 or 2 the replied text, and any other
                    // value the commented text again; for example, mode 2 gives comment_replyed.
                    ToastUtil.show(
                            submitter.activity,
                            replyType == 0 ? submitter.activity.getResources().getString(R.string.comment_commented) : replyType == 1 || replyType == 2 ? submitter.activity.getResources().getString(R.string.comment_replyed) : submitter.activity.getResources().getString(R.string.comment_commented));
                }
                // Merges into the same map the view built, so getParams() entries overwrite
                // same-named fields before onSubmitSuccess sees them.
                if (params != null && CommentSubmitter.getCommentBean(submitter).getParams() != null) {
                    params.putAll(CommentSubmitter.getCommentBean(submitter).getParams());
                }
                if (submitter.view != null) {
                    // The dismiss comes before onSubmitSuccess, so the result callback runs after
                    // the dialog was asked to close.
                    submitter.view.onDismiss();
                    submitter.view.onSubmitSuccess(params);
                }
            } else {
                ToastUtil.show(submitter.activity, baseBean.getErrorMsg());
            }
        } else {
            ToastUtil.show(submitter.activity, submitter.activity.getResources().getString(R.string.toast_network_error));
        }
    }
}
