/*
 * Scrolls the comment list so the anchored comment sits at the top.
 */
package app.comment.list;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.core.module_comment_library.CommentActivity;
import com.privinia.core.module_comment_library.beans.CommentItemBean;

import java.util.List;

public class ScrollToCommentTask implements Runnable {

    public final CommentListSuccessConsumer consumer;

    public ScrollToCommentTask(CommentListSuccessConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void run() {
        try {
            // Stays 0 when there is no anchor or no comment matches, so the list then scrolls to
            // the top.
            int index = 0;
            if (!TextUtils.isEmpty(CommentActivity.getAnchorId(consumer.activity))) {
                List<CommentItemBean> commentItemBeanList = CommentActivity.getAdapter(consumer.activity).comments;
                for (int i = 0; i < commentItemBeanList.size(); i++) {
                    if (TextUtils.equals(CommentActivity.getAnchorId(consumer.activity), commentItemBeanList.get(i).getComment_id())) {
                        // Clearing the anchor on a match makes later runs skip the search and
                        // scroll to the top.
                        CommentActivity.setAnchorId(consumer.activity, "");
                        index = i;
                        break;
                    }
                }
            }
            RecyclerView.LayoutManager layoutManager = CommentActivity.getRecyclerView(consumer.activity).getLayoutManager();
            // Only a LinearLayoutManager offers scrollToPositionWithOffset, so other layout
            // managers skip the scroll; any exception during the search or scroll is swallowed.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);

            }
        } catch (Exception ignored) {

        }
    }
}
