/*
 * Backs the top-level comment list. It holds the loaded comments and inflates one row layout per
 * comment. Each row shows the avatar, nickname, content, time and approve state, and nests a
 * SubCommentAdapter for replies. Rows arrive either through appendComments for later pages or by
 * callers clearing and refilling the comments list and then calling notifyDataSetChanged. A tap on
 * the content or reply label goes to the action listener. A tap on the approve count or icon asks
 * CommentRowHelper to approve, and the row redraws on success. authorId must be set before rows
 * bind for the author badge to appear.
 */
package app.comment.list;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.comment.list.text.TextHighlighter;
import com.app.ui.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.module_comment_library.R$color;
import com.privinia.core.module_comment_library.R$drawable;
import com.privinia.core.module_comment_library.R$id;
import com.privinia.core.module_comment_library.R$layout;
import com.privinia.core.module_comment_library.beans.CommentItemBean;

import common.detail.CommentRowHelper;

import java.util.LinkedList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; callers may clear and refill it
     * directly, but must then notify the adapter themselves.
     */
    public List<CommentItemBean> comments = new LinkedList<>();
    public OnCommentActionListener actionListener;
    /**
     * Article and channel ids passed to every row bind and copied into each nested reply adapter.
     */
    public String contentId;
    public String channelId;
    /**
     * A comment whose user id equals this value gets the author badge and has its nickname suffix
     * stripped; when it is empty or null, no row shows the badge.
     */
    public String authorId;

    /**
     * Callbacks supplied by the host; within this adapter only onReplyClick is called, with the
     * tapped row's comment.
     */
    public interface OnCommentActionListener {

        void onReplyClick(CommentItemBean comment);

        void onCommentsLoaded(List<CommentItemBean> comments);

        void onUserClick(CommentItemBean comment);
    }

    public CommentListAdapter(String contentId, String channelId, OnCommentActionListener actionListener) {
        this.contentId = contentId;
        this.channelId = channelId;
        this.actionListener = actionListener;
    }

    /**
     * Appends a page after the existing rows and reports only the new range, so existing rows keep
     * their state; e.g. 20 loaded plus 10 new notifies an insertion at 20 of 10 items. Null or
     * empty input changes nothing.
     */
    public void appendComments(List<CommentItemBean> comments) {
        if (comments != null && !comments.isEmpty()) {
            int start = this.comments.size();
            int count = comments.size();
            this.comments.addAll(comments);
            notifyItemRangeInserted(start, count);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R$layout.item_layout_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentItemBean commentItemBean = null;
        // Positions outside the list bind nothing, leaving the holder showing whatever it last
        // displayed.
        if (comments != null && !comments.isEmpty() && position > -1 && position < comments.size()) {
            commentItemBean = comments.get(position);
        }
        if (commentItemBean != null) {
            viewHolder.bindComment(commentItemBean, contentId, channelId, actionListener);
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Inner (non-static) class, so it reads the adapter's authorId, comments and actionListener
     * directly.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView avatarView;
        public TextView nicknameView;
        public TextView authorBadgeView;
        public TextView contentView;
        public TextView timeView;
        public TextView approveCountView;
        public View replyView;
        public ImageView approveIconView;
        public CommentItemBean comment;
        public RecyclerView subCommentList;
        public SubCommentAdapter subCommentAdapter;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R$id.iv_user_avatar);
            nicknameView = itemView.findViewById(R$id.tv_nickname);
            authorBadgeView = itemView.findViewById(R$id.tv_comment_from_author_flag);
            contentView = itemView.findViewById(R$id.tv_comment_content);
            timeView = itemView.findViewById(R$id.tv_comment_time);
            approveCountView = itemView.findViewById(R$id.tv_approve_num);
            replyView = itemView.findViewById(R$id.tv_reply);
            approveIconView = itemView.findViewById(R$id.iv_approve);
            subCommentList = itemView.findViewById(R$id.subComment_list);
            // Each row owns one nested reply adapter, created once and refilled on every bind; it
            // receives the listener the adapter held when the row was created.
            subCommentAdapter = new SubCommentAdapter(actionListener);
            subCommentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            // With the item animator removed, the full refresh on each bind redraws replies
            // without animating them.
            subCommentList.setItemAnimator(null);
            subCommentList.setAdapter(subCommentAdapter);
            itemView.findViewById(R$id.v_bottom_divider);
            contentView.setOnClickListener(this);
            replyView.setOnClickListener(this);
            approveCountView.setOnClickListener(this);
            approveIconView.setOnClickListener(this);
            // Enlarges the inflated text size by two dp per font-size level, converted to pixels;
            // e.g. level 3 adds 6 dp to the layout's size.
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentView.getTextSize() + CommentRowHelper.dp2px(itemView.getContext(), ScreenUtils.getFontSizeLevel() * 2));
        }

        /**
         * Because holders are recycled across comments, every visibility, colour and icon is set
         * on both branches so nothing from the previous comment remains.
         */
        public void bindComment(CommentItemBean comment, String contentId, String channelId, OnCommentActionListener actionListener) {
            this.comment = comment;
            // Overwrites the adapter-wide listener with the one passed in, which the click handler
            // then uses.
            CommentListAdapter.this.actionListener = actionListener;
            if (comment != null) {
                String nickname = comment.getDisplay_name();
                // For the author's own comment, a trailing " (作者)" is removed from the name and
                // the badge view is shown instead; replaceFirst with $ only removes it at the end.
                if (!TextUtils.isEmpty(authorId) && authorId.equals(comment.getUser_privinia_id())) {
                    nickname = nickname.replaceFirst(" \\(作者\\)$", "");
                    authorBadgeView.setVisibility(View.VISIBLE);
                } else {
                    authorBadgeView.setVisibility(View.GONE);
                }
                nicknameView.setText(nickname);
                // The same default drawable covers loading and failure, so an empty or broken
                // avatar URL still shows a placeholder.
                Glide.with(avatarView).load(comment.getHeadimg())
                        .placeholder(R$drawable.loading_avatar_default)
                        .error(R$drawable.loading_avatar_default)
                        .into(avatarView);
                // Hidden comments show placeholder text at 12 plus twice the font-size level (e.g.
                // 16 at level 2) and hide the reply and approve controls.
                if (comment.isHiddenContent()) {
                    contentView.setText(CommentRowHelper.getHiddenContentText(contentView.getContext(), ScreenUtils.getFontSizeLevel() * 2 + 12));
                    replyView.setVisibility(View.GONE);
                    approveCountView.setVisibility(View.GONE);
                    approveIconView.setVisibility(View.GONE);
                } else {
                    replyView.setVisibility(View.VISIBLE);
                    approveCountView.setVisibility(View.VISIBLE);
                    approveIconView.setVisibility(View.VISIBLE);
                    // The HTML is rendered first, then its plain text goes to the highlighter with
                    // a 24 dp size; toString drops the spans from Html.fromHtml, so only the
                    // highlighter's spans remain.
                    contentView.setText(Html.fromHtml(comment.getContent()));
                    SpannableString text = TextHighlighter.getInstance().highlight(contentView.getContext(), contentView.getText().toString(), CommentRowHelper.dp2px(contentView.getContext(), 24.0F));
                    contentView.setText(text);
                }
                timeView.setText(comment.getCreation_date());
                // Shows the approve count, or the label "赞" when the count is zero.
                approveCountView.setText(comment.getUp_num() != 0 ? String.valueOf(comment.getUp_num()) : "赞");
                // Already approved comments get the product colour and the up icon; others get the
                // neutral colour and the normal icon.
                if (comment.isHadZan()) {
                    approveCountView.setTextColor(ResourcesCompat.getColor(approveCountView.getResources(), R$color.product_color, approveCountView.getContext().getTheme()));
                    approveIconView.setImageResource(R$drawable.icon_approve_up);
                } else {
                    approveCountView.setTextColor(ResourcesCompat.getColor(approveCountView.getResources(), R$color.color666, approveCountView.getContext().getTheme()));
                    approveIconView.setImageResource(R$drawable.icon_approve_normal);
                }
                // The nested list is cleared before copying so replies from the comment previously
                // bound to this recycled row never linger, and the parent and ids are set before
                // the full refresh so nested rows bind against the current parent.
                if (comment.getChild_list() != null && !comment.getChild_list().isEmpty()) {
                    subCommentList.setVisibility(View.VISIBLE);
                    subCommentAdapter.articleId = contentId;
                    subCommentAdapter.channelId = channelId;
                    subCommentAdapter.parentComment = comment;
                    subCommentAdapter.authorId = authorId;
                    subCommentAdapter.replies.clear();
                    if (comment.getChild_list() != null) {
                        subCommentAdapter.replies.addAll(comment.getChild_list());
                    }
                    subCommentAdapter.notifyDataSetChanged();
                } else {
                    // With no replies the nested list is only hidden; its old contents stay in the
                    // nested adapter until the next bind with replies.
                    subCommentList.setVisibility(View.GONE);
                }
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // A tap on the content text or the reply label starts a reply to this row's comment.
            if (v == contentView || v == replyView) {
                if (actionListener != null) {
                    actionListener.onReplyClick(comment);
                }
            } else if (v == approveCountView || v == approveIconView) {
                // Approval is delegated to CommentRowHelper; only a true result redraws the row,
                // located by the comment's position in the comments list at tap time.
                if (CommentRowHelper.approveComment(itemView.getContext(), comment)) {
                    notifyItemChanged(comments.indexOf(comment));
                }
            }
            // Every click, whichever branch ran, is also reported to the analytics tracker.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
