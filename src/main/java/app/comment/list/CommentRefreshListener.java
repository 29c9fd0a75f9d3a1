/*
 * Bridges the refresh layout's pull-to-refresh callback to the activity's static refresh helper,
 * passing the activity given at construction; the layout argument is unused.
 */
package app.comment.list;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.privinia.core.module_comment_library.CommentActivity;

public class CommentRefreshListener implements OnRefreshListener {

    public final CommentActivity activity;

    public CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        CommentActivity.refresh(activity);
    }
}
