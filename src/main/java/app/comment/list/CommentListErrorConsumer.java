/*
 * Handles a failed comment-list request. On a refresh it ends the pull-to-refresh, switches the
 * page to its error state and shows a network-error toast. On load-more it only ends the footer's
 * loading.
 */
package app.comment.list;

import com.app.widget.ToastUtil;
import com.privinia.core.module_comment_library.CommentActivity;
import com.privinia.core.module_comment_library.R$string;

import io.reactivex.functions.Consumer;

public class CommentListErrorConsumer implements Consumer {
    public final boolean refresh;
    public final CommentActivity activity;

    public CommentListErrorConsumer(CommentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void accept(Object value) {
        // 未处理异常
        if (refresh) {
            // 出错
            CommentActivity.getRefreshLayout(activity).finishRefresh();
            CommentActivity.getPageStatusLayout(activity).showError();
            ToastUtil.showRes(activity, R$string.toast_network_error);
        } else {
            CommentActivity.getRefreshLayout(activity).finishLoadMore();
        }
    }
}
