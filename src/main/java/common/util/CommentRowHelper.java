/*
 * Each method passes its arguments straight to the same-purpose method of
 * common.detail.CommentRowHelper and returns its result, so both packages share one behaviour.
 */
package common.util;

import android.content.Context;

import com.privinia.core.module_comment_library.beans.CommentItemBean;

/**
 * The comment-row helpers under this package's name; {@link common.detail.CommentRowHelper} does
 * the work.
 */
public final class CommentRowHelper {

    public static int dp2px(Context context, float dp) {
        return common.detail.CommentRowHelper.dp2px(context, dp);
    }

    public static CharSequence getHiddenContentText(Context context, int textSizeSp) {
        return common.detail.CommentRowHelper.getHiddenContentText(context, textSizeSp);
    }

    /**
     * A true result means the row should redraw now. False covers a null comment, a context that
     * is not a FragmentActivity, or a like that happens only after login.
     */
    public static boolean handleApproveClick(Context context, CommentItemBean comment) {
        return common.detail.CommentRowHelper.approveComment(context, comment);
    }
}
