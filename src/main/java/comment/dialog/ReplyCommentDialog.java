/*
 * Dialog variant for replying to a user. The target user travels as the "data" parcelable in the
 * fragment arguments and is shown in a reply-specific top bar. showReplyDialog builds a fresh
 * instance with those arguments; showDialog then either shows it or forwards the arguments to an
 * existing reply dialog. The user is read in onAttach for a new instance and again in
 * refreshUserInfo when a hidden one is reshown.
 */
package comment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.privinia.client.nas.R;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;

import app.comment.reply.bean.RequestParams;
import comment.submit.callback.CommentResultListener;

public class ReplyCommentDialog extends CommentDialogFragment {
    public CommentUserBean replyUser;
    public TextView replyUserView;

    @Override
    public void refreshUserInfo() {
        inputView.post(this::showKeyboard);
        // Rereads the arguments because showDialog replaced them on the reused instance. When the
        // bundle holds no user, replyUser becomes null and the label keeps its earlier text.
        if (getArguments() != null) {
            replyUser = getArguments().getParcelable("data");
        }
        if (replyUserView != null && replyUser != null) {
            replyUserView.setText(replyUser.mAuthorName);
        }
    }

    public static void showReplyDialog(FragmentManager manager, CommentUserBean user, RequestParams arg, CommentResultListener listener) {
        Bundle bundle = new Bundle();
        if (user != null) {
            bundle.putParcelable("data", user);
        }
        ReplyCommentDialog dialog = new ReplyCommentDialog();
        dialog.setArguments(bundle);
        dialog.showDialog(manager, arg, user, listener);
    }

    @Override
    public void addTopToolLayout(ViewGroup container) {
        getLayoutInflater().inflate(R.layout.reply_comment_dialog_top, container);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            replyUser = getArguments().getParcelable("data");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label lives in the layout that addTopToolLayout inflates, which super.onViewCreated
        // runs before this lookup.
        replyUserView = view.findViewById(R.id.tvReplyUser);
        if (replyUser != null) {
            replyUserView.setText(replyUser.mAuthorName);
        }
    }
}
