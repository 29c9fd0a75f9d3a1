/*
 * Bridges the refresh layout's load-more callback to the activity's static loadMore helper,
 * passing the activity given at construction; the layout argument is unused.
 */
package app.comment.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.privinia.core.module_comment_library.CommentActivity;

public class CommentLoadMoreListener implements OnLoadMoreListener {

    public final CommentActivity activity;

    public CommentLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        CommentActivity.loadMore(activity);
    }
}
