package common.navigation;

import androidx.fragment.app.FragmentManager;

import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;

import app.comment.reply.bean.RequestParams;
import comment.dialog.CommentDialogFragment;
import comment.submit.callback.CommentResultListener;

/**
 * Opens the comment dialogs.
 */
public final class DetailNavigator {

    /** Opens the bottom sheet that writes a comment for the params' article. */
    public static void showCommentDialog(FragmentManager manager, RequestParams params, CommentUserBean user, CommentResultListener listener) {
        new CommentDialogFragment().showDialog(manager, params, user, listener);
    }
}
