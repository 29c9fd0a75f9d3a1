/*
 * Connects a review page's web view to its fragment. The constructor leaves setup to
 * DetailWebViewClient and then registers the fragment, so the web events go to handleJsAction.
 * Each page start and finish is forwarded to onPageStarted and onPageFinished after the base class
 * has handled it.
 */
package app.client.detail.source.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.privinia.core.detail_js.DetailWebView;
import com.privinia.core.detail_js.DetailWebViewClient;
import com.privinia.core.detail_js.DetailWebViewClientBean;

import app.client.base.web.bridge.JsBridge;
import app.client.detail.page.DetailBaseFragment;
import app.client.detail.source.ApiProvider;
import app.client.detail.source.DetailRouteSource;

/**
 * Web client of a review page: the page's actions go to the page fragment's handleJsAction, and
 * the page's start and end of loading to its onPageStarted/onPageFinished.
 */
public class DetailPageWebClient extends DetailWebViewClient {

    public DetailBaseFragment funListener;
    public DetailBaseFragment articleActionListener;

    public DetailPageWebClient(DetailRouteSource routeSource, ApiProvider apiProvider, Context context,
                               DetailWebViewClientBean bean, DetailWebView webView, Object sourceFrom,
                               DetailBaseFragment fragment) {
        super(routeSource, apiProvider, context, bean, webView, sourceFrom);
        setOnWebviewClientFunListener(fragment);
    }

    /**
     * Replacing the listener also replaces the web event listener, so page events and load
     * callbacks keep going to the same fragment.
     */
    public void setOnWebviewClientFunListener(DetailBaseFragment listener) {
        funListener = listener;
        setWebEventListener(listener::handleJsAction);
    }

    public void setArticleActionListener(DetailBaseFragment listener) {
        articleActionListener = listener;
    }

    @Override
    public JsBridge getJsBridge() {
        return super.getJsBridge();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The base class runs first; funListener is set, because the constructor registers the
        // fragment before any page loads.
        funListener.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        funListener.onPageFinished(url);
    }
}
