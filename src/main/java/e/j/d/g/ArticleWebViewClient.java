package e.j.d.g;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.privinia.core.detail_js.DetailWebView;
import com.privinia.core.detail_js.DetailWebViewClient;

import c.A.DetailDataUtils;
import e.j.d.g.a.DetailScrollListener;

/**
 * Web client of a long article: reports the page's scrolling to the article and, once the page
 * has loaded, brings it back to the read position kept with the article.
 */
public class ArticleWebViewClient extends DetailWebViewClient {

    public final ArticleDetailFragment fragment;

    public ArticleWebViewClient(ArticleDetailFragment fragment, Object routeSource, Object apiProvider,
                                FragmentActivity activity, JsonObject params, DetailWebView webView,
                                Object sourceFrom, DetailScrollListener scrollListener) {
        super(routeSource, apiProvider, activity, params, webView, sourceFrom);
        this.fragment = fragment;
        webView.scrollListener = scrollListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.scrollTo(0, DetailDataUtils.getInt(fragment.articleJson, "readPosition"));
    }
}
