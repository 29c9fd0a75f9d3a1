package common.util;

import android.content.Context;

import com.privinia.core.module_comment_library.beans.CommentItemBean;

/**
 * The comment-row helpers under this package's name; {@link common.detail.DetailNavigator} does
 * the work.
 */
public final class DetailNavigator {

    public static int dp2px(Context context, float dp) {
        return common.detail.DetailNavigator.dp2px(context, dp);
    }

    public static CharSequence getHiddenContentText(Context context, int textSizeSp) {
        return common.detail.DetailNavigator.getHiddenContentText(context, textSizeSp);
    }

    public static boolean handleApproveClick(Context context, CommentItemBean comment) {
        return common.detail.DetailNavigator.approveComment(context, comment);
    }
}
