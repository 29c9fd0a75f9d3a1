package lib.shared.feature.main.community.detail;

import android.os.Bundle;

import com.google.gson.JsonObject;

import app.client.shared.app.AppConstants;
import app.client.util.common.CommonUtils;
import e.j.h.a.h.UserSession;

/**
 * The community's long article page: the long article detail with the user's hidden fields
 * added to the page for its script.
 */
public class ArticleDetailFragment extends e.j.d.g.ArticleDetailFragment {

    public static ArticleDetailFragment newInstance(String articleId) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle args = new Bundle();
        args.putString("articleId", articleId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The banner has no action of its own on this page. */
    @Override
    public void onHeaderClick(JsonObject articleJson) {
    }

    @Override
    public String buildExtraHtml(JsonObject json) {
        return String.format("<input type='hidden' id='user_privinia_id' value='%1$s'/><input type='hidden' id='device_id' value='%2$s'/>",
                UserSession.getUserId(), CommonUtils.getDeviceId(AppConstants.application));
    }
}
