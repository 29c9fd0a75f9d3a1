package ext.detail;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;

import app.comment.reply.bean.RequestParams;
import comment.submit.callback.CommentResultListener;
import e.j.d.c.AccountHolder;

/**
 * The review page's ways out: open an article, open the comment dialog (the comments'
 * {@link common.navigation.DetailNavigator}), and its cache ({@link c.A.DetailDataUtils}).
 */
public final class DetailNavigator {

    public static void openArticle(Activity activity, String articleId, String channelId, String from) {
        ARouter.getInstance().build("/shequ/detail_shequ").withString("id", articleId).navigation(activity);
    }

    public static void openComment(FragmentManager manager, RequestParams params, CommentUserBean user, CommentResultListener listener) {
        common.navigation.DetailNavigator.showCommentDialog(manager, params, user, listener);
    }

    public static DetailDataSaveBean loadCache(AccountHolder dataStore, String key) {
        return c.A.DetailDataUtils.loadDetailCache(dataStore, key);
    }

    public static void saveCache(AccountHolder dataStore, DetailDataSaveBean bean) {
        c.A.DetailDataUtils.saveDetailCache(dataStore, bean);
    }

    /** A string as it is, null as "", anything else as JSON. */
    public static String toStringValue(Object value) {
        return value == null ? "" : value instanceof String ? (String) value : app.core.base.network.ApiClient.gson().toJson(value);
    }
}
