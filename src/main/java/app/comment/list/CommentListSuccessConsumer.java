/*
 * Handles a completed comment-list request, taking the refresh or load-more path from the refresh
 * flag. On a refresh with data it updates the comment count, author info and adapter authorId,
 * then replaces the rows. It then ends the refresh, marks no more data once the loaded rows reach
 * total_root, and schedules a scroll to the anchored comment. On load-more it appends the page and
 * ends or closes paging. Empty pages show the empty state or end paging, and failed or null
 * responses show the error state on refresh.
 */
package app.comment.list;

import com.app.widget.ToastUtil;
import com.privinia.core.module_comment_library.CommentActivity;
import com.privinia.core.module_comment_library.R$string;
import com.privinia.core.module_comment_library.beans.CommentItemBean;
import com.privinia.core.module_comment_library.beans.CommentListResponse;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommentListSuccessConsumer implements Consumer {
    public final boolean refresh;
    public final CommentActivity activity;

    public CommentListSuccessConsumer(CommentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void accept(Object value) {
        CommentListResponse response = (CommentListResponse) value;
        if (response != null) {
            // A non-null response that is unsuccessful or has no data shows an error on refresh;
            // on load more it ends the footer's loading, as a failed request does.
            if (response.isSuccess() && response.getData() != null) {
                // 刷新逻辑
                if (refresh) {
                    // A trailing " (作者)" is stripped from the author name before it is stored in
                    // the user bean.
                    String authorName = response.getData().getAuthor_name();
                    if (authorName.contains(" (作者)")) {
                        authorName = authorName.replaceFirst(" \\(作者\\)$", "");
                    }
                    // The header uses getTotal, while the no-more-data checks below compare
                    // against getTotal_root.
                    CommentActivity.getCommentCountView(activity).setText("评论（" + response.getData().getTotal() + "）");
                    CommentActivity.setUserBean(activity, new CommentUserBean(authorName, response.getData().getAuthor_id(), response.getData().getAuthor_avatar()));
                    // authorId is set before the rows are replaced below, so the rebind after
                    // notifyDataSetChanged can show author badges.
                    CommentActivity.getAdapter(activity).authorId = response.getData().getAuthor_id();
                }
                List<CommentItemBean> comments = response.getData().getRows();
                if (comments != null && !comments.isEmpty()) {
                    if (refresh) {
                        // 成功
                        CommentActivity.getPageStatusLayout(activity).showContent();
                        // 设置数据
                        CommentListAdapter adapter = CommentActivity.getAdapter(activity);
                        // A refresh replaces all rows and redraws everything rather than inserting
                        // a range.
                        adapter.comments.clear();
                        adapter.comments.addAll(comments);
                        adapter.notifyDataSetChanged();
                        // 结束刷新
                        CommentActivity.getRefreshLayout(activity).finishRefresh();
                        // Paging stops once the adapter holds at least total_root rows, e.g. 20
                        // rows against a total_root of 20; a total_root of 0 never stops it, so
                        // load-more stays enabled.
                        if (CommentActivity.getAdapter(activity).getItemCount() >= response.getData().getTotal_root() && response.getData().getTotal_root() != 0) {
                            CommentActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
                        }
                        // The scroll is posted 100 ms later on the list's queue, after this method
                        // returns; it goes to the anchored comment, or to the top if none matches.
                        CommentActivity.getRecyclerView(activity).postDelayed(new ScrollToCommentTask(CommentListSuccessConsumer.this), 100L);
                    } else { // 加载更多
                        CommentActivity.getAdapter(activity).appendComments(comments);
                        if (CommentActivity.getAdapter(activity).getItemCount() >= response.getData().getTotal_root() && response.getData().getTotal_root() != 0) {
                            CommentActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
                        } else {
                            CommentActivity.getRefreshLayout(activity).finishLoadMore();
                        }
                    }
                    // 保存隐藏的评论ID
                    CommentActivity.collectHiddenIdsOf(activity, comments);
                } else {
                    if (refresh) {
                        CommentActivity.getRefreshLayout(activity).finishRefresh();
                        CommentActivity.getPageStatusLayout(activity).showEmpty();
                    } else {
                        // An empty later page is treated as the end, so the footer switches to its
                        // no-more-data state.
                        CommentActivity.getRefreshLayout(activity).finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (refresh) {
                    // 出错
                    CommentActivity.getRefreshLayout(activity).finishRefresh();
                    CommentActivity.getPageStatusLayout(activity).showError();
                    ToastUtil.show(activity, response.getError_msg());
                } else {
                    CommentActivity.getRefreshLayout(activity).finishLoadMore();
                }
            }
        } else {
            // A null response is handled like a network failure, with the generic network-error
            // toast rather than a server message.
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
}
