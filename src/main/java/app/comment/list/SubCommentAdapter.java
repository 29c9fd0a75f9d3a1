/*
 * Lists the replies under one parent comment in a RecyclerView, with an optional trailing row that
 * either shows how many replies remain, loads the next page, or collapses the list. The parent's
 * collapsed flag, its child_total and the size of replies together decide the row count, each
 * row's view type and the trailing row's text, so getItemCount, getItemViewType and
 * MoreViewHolder.updateMoreText must stay in step. Clicking the trailing row while replies remain
 * sends a paged request keyed on the last loaded reply. The result comes back through
 * onRepliesLoaded or onLoadError on the main thread, and both refresh the trailing row.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.nas.R;
import com.privinia.core.module_comment_library.beans.CommentItemBean;
import com.privinia.core.module_comment_library.beans.CommentListResponse;

import app.module.base.net.ApiClient;
import app.module.base.util.ScreenUtils;
import app.module.comment.list.text.TextHighlighter;
import common.util.CommentRowHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Shows the replies of one comment, followed by a "more" / "collapse" row when needed.
 */
public class SubCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Loaded replies in display order. Paging appends to the end, and the last element is the
     * cursor for the next request.
     */
    public List<CommentItemBean> replies = new LinkedList<>();
    /**
     * articleId and channelId are sent as-is in the paging request, so they must be set before the
     * trailing row is clicked.
     */
    public String articleId;
    public String channelId;
    /**
     * A reply whose user id equals this value gets the author flag. If it is empty, no reply is
     * flagged.
     */
    public String authorId;
    /**
     * Holds the in-flight paging request. It is disposed before a new one starts, so an older
     * response cannot append after a newer one.
     */
    public Disposable disposable;
    /**
     * Starts as an empty bean so that getItemCount and getItemViewType can read it before the
     * caller assigns the real parent.
     */
    public CommentItemBean parentComment;
    public CommentListAdapter.OnCommentActionListener listener;

    public SubCommentAdapter(CommentListAdapter.OnCommentActionListener listener) {
        this.parentComment = new CommentItemBean();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a reply row and type 1 is the trailing row. Any other type falls back to a
        // reply row.
        if (0 == viewType) {
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_sub_comment,
                    parent, false));
        } else if (1 == viewType) {
            return new MoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_more_sub_comment,
                    parent, false));
        } else {
            return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_sub_comment,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentViewHolder) {
            // The bounds check matters in the collapsed state, which always reports three rows.
            // With fewer than two loaded replies, a reply position can have no item, and that row
            // is left unbound.
            CommentItemBean item = (replies != null && !replies.isEmpty() && position > -1 && position < replies.size())
                    ? replies.get(position) : null;
            if (item != null) {
                ((CommentViewHolder) holder).bind(item);
            }
        } else if (holder instanceof MoreViewHolder) {
            ((MoreViewHolder) holder).updateMoreText();
        }
    }

    @Override
    public int getItemCount() {
        // Collapsed shows two replies plus the trailing row. Otherwise a trailing row is added if
        // more replies remain on the server, or if more than two are loaded so the list can be
        // collapsed. For example, with child_total 10 and 3 loaded the count is 4, and with
        // child_total 2 and 2 loaded it is 2.
        if (parentComment.isCollapsedSubComment()) {
            return 3;
        } else if (parentComment.getChild_total() > replies.size()) {
            return replies.size() + 1;
        } else if (replies.size() > 2) {
            return replies.size() + 1;
        }
        return replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (parentComment.isCollapsedSubComment()) {
            // Position 2 is the trailing row only while collapsed. Otherwise it sits right after
            // the last reply, at index replies.size().
            return position == 2 ? 1 : 0;
        } else if (position == replies.size()) {
            return 1;
        }
        return 0;
    }

    /**
     * The parent is passed in and not read from the field, so rows land on the comment that was
     * current when the request was sent.
     */
    public void onRepliesLoaded(CommentItemBean parentComment, CommentListResponse commentResponse) {
        if (commentResponse != null && commentResponse.isSuccess() && commentResponse.getData() != null && commentResponse.getData().getRows() != null && !commentResponse.getData().getRows().isEmpty()) {
            List<CommentItemBean> childList = commentResponse.getData().getRows();

            // New rows are appended to the parent bean's own child list as well as to replies, so
            // the bean keeps the loaded replies if the adapter is rebuilt from it.
            parentComment.getChild_list().addAll(childList);// 更新子评论
            if (childList != null && !childList.isEmpty()) {
                int oldSize = replies.size();
                int subCommentSize = childList.size();
                replies.addAll(childList);// 更新楼中楼子评论
                // Insertion starts at the old size, where the trailing row was. With 3 loaded and
                // 7 new rows, positions 3 to 9 are inserted. The count becomes 11 when child_total
                // is 10, and the trailing row at 10 switches to the collapse text.
                notifyItemRangeInserted(oldSize, subCommentSize);
                // Refreshing the last row rebinds the trailing row, which replaces the loading
                // text set on click with the recomputed text.
                notifyItemChanged(getItemCount() - 1);
            }
            if (listener != null) {
                listener.onCommentsLoaded(childList);
            }
        } else {
            // Failed or empty responses change no data, but the trailing row is still rebound so
            // the loading text does not stay on screen.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void onLoadError(Throwable throwable) {
        notifyItemChanged(getItemCount() - 1);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView avatar;
        public TextView nickname;
        public TextView content;
        public TextView time;
        public TextView authorFlag;//评论者的作者标注
        public TextView receiverFlag;//接收者的作者标注
        public TextView receiverName;//接收者名字
        public TextView approveCount;
        public View replyButton;
        public ImageView approveIcon;
        public View receiverContainer;

        public CommentItemBean comment;

        /**
         * Sets every view's visibility and text on each call, because holders are recycled between
         * replies in different states.
         */
        public void bind(CommentItemBean subComment) {
            comment = subComment;
            if (comment == null) {
                return;
            }
            String nameText = comment.getDisplay_name();

            if (!TextUtils.isEmpty(authorId) && authorId.equals(comment.getUser_privinia_id())) {
                // The regex only removes the author marker suffix when it ends the name.
                // authorFlag then shows the author status in its place.
                nameText = nameText.replaceFirst(" \\(作者\\)$", "");
                authorFlag.setVisibility(View.VISIBLE);
            } else {
                authorFlag.setVisibility(View.GONE);
            }

            nickname.setText(nameText);
            Glide.with(avatar)
                    .load(comment.getHeadimg())
                    .placeholder(R.drawable.loading_avatar_default)
                    .error(R.drawable.loading_avatar_default)
                    .into(avatar);

            if (subComment.isHiddenContent()) {
                replyButton.setVisibility(View.GONE);
                approveCount.setVisibility(View.GONE);
                approveIcon.setVisibility(View.GONE);
                // The size passed is fontSizeLevel times two plus 12, so level 2 gives 16.
                content.setText(CommentRowHelper.getHiddenContentText(content.getContext(),
                        ScreenUtils.getFontSizeLevel() * 2 + 12));
            } else {
                replyButton.setVisibility(View.VISIBLE);
                approveCount.setVisibility(View.VISIBLE);
                approveIcon.setVisibility(View.VISIBLE);

                // The HTML is parsed first, then its plain text is passed to the highlighter, so
                // any HTML spans are replaced by the highlighter's spans.
                content.setText(Html.fromHtml(subComment.getContent()));
                SpannableString text = TextHighlighter.getInstance()
                        .format(content.getContext(), content.getText().toString(), CommentRowHelper.dp2px(content.getContext(), 24.0F));
                content.setText(text);
            }
            time.setText(subComment.getCreation_date());

            if (subComment.getUp_num() != 0) {
                approveCount.setText(String.valueOf(subComment.getUp_num()));
            } else {
                // A zero count shows a fixed label instead of the number.
                approveCount.setText("赞");
            }
            if (subComment.isHadZan()) {
                approveCount.setTextColor(ResourcesCompat.getColor(approveCount.getResources(), R.color.product_color, approveCount.getContext().getTheme()));
                approveIcon.setImageResource(R.drawable.icon_approve_up);
            } else {
                approveCount.setTextColor(ResourcesCompat.getColor(approveCount.getResources(), R.color.color666, approveCount.getContext().getTheme()));
                approveIcon.setImageResource(R.drawable.icon_approve_normal);
            }

            // Levels above 2 are replies to a reply, so the receiver's name is shown. The marker
            // is detected anywhere in it, but it is only stripped when it ends the name.
            if (subComment.getComment_level() > 2) {
                receiverContainer.setVisibility(View.VISIBLE);
                String receiveName = subComment.getReceive_name();
                if (receiveName.contains(" (作者)")) {
                    receiveName = receiveName.replaceFirst(" \\(作者\\)$", "");
                    receiverFlag.setVisibility(View.VISIBLE);
                } else {
                    receiverFlag.setVisibility(View.GONE);
                }
                receiverName.setText(receiveName);
            } else {
                receiverContainer.setVisibility(View.GONE);
            }
        }

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_user_avatar);
            nickname = itemView.findViewById(R.id.tv_nickname);
            content = itemView.findViewById(R.id.tv_comment_content);
            time = itemView.findViewById(R.id.tv_comment_time);
            authorFlag = itemView.findViewById(R.id.tv_comment_from_author_flag);
            receiverFlag = itemView.findViewById(R.id.tv_comment_recevie_author_flag);
            receiverName = itemView.findViewById(R.id.tv_receive_nickname);
            approveCount = itemView.findViewById(R.id.tv_approve_num);
            replyButton = itemView.findViewById(R.id.tv_reply);
            approveIcon = itemView.findViewById(R.id.iv_approve);
            receiverContainer = itemView.findViewById(R.id.v_container_receiver);

            content.setOnClickListener(this);
            replyButton.setOnClickListener(this);
            approveCount.setOnClickListener(this);
            approveIcon.setOnClickListener(this);
            // The size grows by fontSizeLevel × 2 dp over the layout's size. This runs once per
            // holder at creation, so rebinding does not compound it.
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, content.getTextSize()
                    + CommentRowHelper.dp2px(itemView.getContext(), ScreenUtils.getFontSizeLevel() * 2));
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Tapping the content or the reply button both start a reply to this row's comment.
            if (v == content || v == replyButton) {
                if (listener != null) {
                    listener.onReplyClick(comment);
                }
            } else if (v == approveCount || v == approveIcon) {
                // The row is redrawn only when the helper reports that the approve state was
                // handled. Its position is found again with indexOf, because the holder keeps the
                // comment and not an index.
                if (CommentRowHelper.handleApproveClick(itemView.getContext(), comment)) {
                    int position = replies.indexOf(comment);
                    notifyItemChanged(position);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    class MoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SubCommentAdapter adapter = SubCommentAdapter.this;

        public TextView moreText;
        public View flagView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.tv_more_sub_comment);
            flagView = itemView.findViewById(R.id.v_more_sub_comment_flag);
            itemView.setOnClickListener(this);
        }

        public void updateMoreText() {
            // Collapsed shows two replies, so the remaining count is child_total minus 2, for
            // example 8 when the total is 10.
            if (parentComment.isCollapsedSubComment()) {
                int total = parentComment.getChild_total();
                String text = new StringBuilder()
                        .append("还有").append((total - 2)).append("条回复")
                        .toString();
                moreText.setText(text);
                flagView.setBackgroundResource(R.drawable.icon_arrow_down_27_line_666666);
            } else {
                int size = replies.size();
                int total = parentComment.getChild_total();
                // If neither branch applies, getItemCount has no trailing row, so this holder is
                // not bound in that state.
                if (total > size) {
                    String text = new StringBuilder()
                            .append("还有").append((total - size)).append("条回复")
                            .toString();
                    moreText.setText(text);
                    flagView.setBackgroundResource(R.drawable.icon_arrow_down_27_line_666666);
                } else if (size > 2) {
                    moreText.setText("收起所有回复");
                    flagView.setBackgroundResource(R.drawable.icon_arrow_up_27_line_666666);
                }
            }
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The click has three states. Collapsed expands the list and redraws everything,
            // because the row count and view types both change. If replies remain, the next page
            // is requested. Otherwise the list is collapsed.
            if (parentComment.isCollapsedSubComment()) {
                parentComment.setCollapsedSubComment(false);
                notifyDataSetChanged();
            } else if (parentComment.getChild_total() > replies.size()) {
                moreText.setText("加载中...");
                // Paging needs a previous reply as its cursor. With no loaded replies, no request
                // is sent and the loading text stays until the next rebind.
                CommentItemBean last = (replies == null || replies.isEmpty()) ? null : replies.get(replies.size() - 1);
                if (last != null) {
                    CommentItemBean parent = parentComment;
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("article_id", articleId);
                    map.put("channel_id", channelId);
                    // 排序
                    map.put("order", "old");
                    // 上一次请求最后一条comment_id
                    map.put("comment_id", last.getComment_id());
                    // 评论ID
                    map.put("root_id", parent.getComment_id());
                    // comment_id and sort_v2 from the last loaded reply give the server its
                    // position. root_id names the parent comment whose replies are listed.
                    map.put("sort_v2", last.getSort_v2());
                    String url = "https://union-api.example/v1/user/comment/list?limit=20&project_id=4";
                    // The request runs on the io scheduler, and its callbacks run on the main
                    // thread, so they can notify the adapter directly.
                    disposable = ApiClient
                            .getInstance()
                            .get(url, map, CommentListResponse.class).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response -> onRepliesLoaded(parent, response),
                                    throwable -> onLoadError(throwable));
                }
            } else {
                if (listener != null) {
                    listener.onUserClick(parentComment);
                }
                // The listener is told first. Collapsing is posted 200 ms later with this holder.
                v.postDelayed(new CollapseSubCommentTask(this), 200);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
