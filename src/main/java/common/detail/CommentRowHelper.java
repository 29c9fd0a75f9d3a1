package common.detail;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.widget.ToastUtil;
import com.privinia.client.nas.R;
import com.privinia.core.module_comment_library.beans.CommentItemBean;

import java.util.HashMap;
import java.util.Map;

import app.client.base.user.util.UserSession;
import app.comment.reply.bean.DefaultBaseBean;
import app.core.base.network.ApiClient;

/**
 * Helpers of the comment rows: sizes, the hidden-content text and likes.
 */
public final class CommentRowHelper {

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The text shown in place of a hidden comment, at the given size in sp. */
    public static CharSequence getHiddenContentText(Context context, int textSizeSp) {
        SpannableString text = new SpannableString(context.getString(R.string.comment_hidden_content));
        text.setSpan(new AbsoluteSizeSpan(textSizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Likes the comment, or takes the like back, when logged in; otherwise starts the login and
     * likes after it. Returns true when the row must redraw now; a later change redraws the screen's
     * lists.
     */
    public static boolean approveComment(Context context, CommentItemBean comment) {
        if (comment == null || !(context instanceof FragmentActivity)) {
            return false;
        }
        boolean loggedIn = UserSession.isLoggedIn();
        app.core.helper.account.utils.AccountUtils.runIfLoggedIn((FragmentActivity) context, () -> {
            toggleApprove(context, comment);
            if (!loggedIn) {
                redraw(context);
            }
        });
        return loggedIn;
    }

    /** Changes the like at once and sends it; a refused like is taken back. */
    static void toggleApprove(Context context, CommentItemBean comment) {
        boolean approve = !comment.isHadZan();
        setApproved(comment, approve);
        Map<String, String> params = new HashMap<>();
        params.put("comment_id", comment.getComment_id());
        params.put("status", approve ? "1" : "0");
        ApiClient.getInstance().request("https://backend.example/v1/user/comment/approve", params, DefaultBaseBean.class)
                .subscribe(bean -> {
                    if (bean.errorCode != 0) {
                        setApproved(comment, !approve);
                        redraw(context);
                        ToastUtil.show(context, bean.getErrorMsg());
                    }
                }, e -> {
                    setApproved(comment, !approve);
                    redraw(context);
                    ToastUtil.showRes(context, R.string.toast_network_error);
                });
    }

    /** Redraws the screen's lists, for a like that changed after the click had returned. */
    static void redraw(Context context) {
        redraw(((Activity) context).getWindow().getDecorView());
    }

    private static void redraw(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            ((RecyclerView) view).getAdapter().notifyDataSetChanged();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                redraw(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void setApproved(CommentItemBean comment, boolean approve) {
        if (comment.isHadZan() != approve) {
            comment.setHadZan(approve);
            comment.setUp_num(comment.getUp_num() + (approve ? 1 : -1));
        }
    }
}
