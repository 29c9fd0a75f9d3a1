package comment.submit;

import com.privinia.client.nas.R;

import app.comment.reply.bean.BaseBean2;
import app.comment.reply.bean.DefaultBaseBean;
import app.core.helper.account.utils.AccountUtils;
import app.core.ui.ToastUtil;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Handles the parsed server reply for one submit and clears the submitting flag first.
 */
public class SubmitSuccessConsumer implements Consumer {
    public final CommentSubmitter dialog;
    public final Map params;
    public final int replyType;

    public SubmitSuccessConsumer(CommentSubmitter dialog, int replyType, Map params) {
        this.dialog = dialog;
        this.replyType = replyType;
        this.params = params;
    }

    @Override
    public void accept(Object o) {
        // A reply of any other type throws ClassCastException here, before submitting is reset.
        BaseBean2 baseBean = (DefaultBaseBean) o;
        dialog.submitting = false;
        if (dialog.view != null) {
            dialog.view.onSubmitEnd();
        }
        if (baseBean != null) {
            // A logout flag wins over errorCode, so the user is logged out even if errorCode is 0.
            if (baseBean.logout == 1) {
                ToastUtil.show(dialog.activity, baseBean.getErrorMsg());
                AccountUtils.handleLogout(dialog.activity, true);
            } else if (baseBean.errorCode == 0) {
                if (dialog.view == null || dialog.view.canDismiss()) {
                    ToastUtil.show(
                            dialog.activity,
                            replyType == 0 ? dialog.activity.getResources().getString(R.string.comment_commented) : replyType == 1 || replyType == 2 ? dialog.activity.getResources().getString(R.string.comment_replyed) : dialog.activity.getResources().getString(R.string.comment_commented));
                }
                // Entries from the comment bean overwrite same-named keys from the submitted
                // params.
                if (params != null && CommentSubmitter.getCommentBean(dialog).getParams() != null) {
                    params.putAll(CommentSubmitter.getCommentBean(dialog).getParams());
                }
                if (dialog.view != null) {
                    // Dismiss runs before onSubmitSuccess, which then receives the merged params.
                    dialog.view.onDismiss();
                    dialog.view.onSubmitSuccess(params);
                }
            } else {
                ToastUtil.show(dialog.activity, baseBean.getErrorMsg());
            }
        } else {
            ToastUtil.show(dialog.activity, dialog.activity.getResources().getString(R.string.toast_network_error));
        }
    }
}
