/*
 * Marks the parent comment of a sub-comment list as collapsed, then redraws that whole sub-comment
 * adapter so its rows reflect the change.
 */
package app.comment.list;

public class CollapseSubCommentTask implements Runnable {

    public final SubCommentAdapter.MoreViewHolder holder;

    public CollapseSubCommentTask(SubCommentAdapter.MoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.adapter.parentComment.setCollapsedSubComment(true);
        holder.adapter.notifyDataSetChanged();
    }
}
