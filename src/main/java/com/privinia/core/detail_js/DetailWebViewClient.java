/*
 * Connects a DetailWebView to a JavaScript bridge and one WebEventListener. The constructor
 * registers a JsBridgeImpl on the web view under JsBridgeImpl.NAME and gives this client as the
 * bridge's event target. Page events from the bridge and the two load events raised here all pass
 * through onWebEvent to whichever listener is set. Events that arrive before setWebEventListener
 * is called are dropped.
 */
package com.privinia.core.detail_js;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import app.client.base.web.bridge.JsBridge;
import app.client.base.web.bridge.impl.JsCallerImpl;
import e.j.b.d.a.c.JsBridgeImpl;
import e.j.d.f.a.WebEventListener;

/**
 * Web client of the detail pages: installs the page's bridge and hands the page's actions and
 * the load state ("webview_load_finished", "webview_load_failed") to the web event listener.
 */
public class DetailWebViewClient extends WebViewClient implements WebEventListener {

    public final Object routeSource;
    public final Object apiProvider;
    public final Context context;
    /** The page's article data, handed on to it. */
    public final Object params;
    public final DetailWebView webView;
    public final Object sourceFrom;
    public final JsBridgeImpl jsBridge;
    public WebEventListener listener;

    public DetailWebViewClient(Object routeSource, Object apiProvider, Context context, Object params,
                               DetailWebView webView, Object sourceFrom) {
        this.routeSource = routeSource;
        this.apiProvider = apiProvider;
        this.context = context;
        this.params = params;
        this.webView = webView;
        this.sourceFrom = sourceFrom;
        jsBridge = new JsBridgeImpl(new JsCallerImpl(webView), this);
        // A JavaScript interface is only visible to pages loaded after it is added, so this client
        // must exist before the first page loads.
        webView.addJavascriptInterface(jsBridge, JsBridgeImpl.NAME);
    }

    public void setWebEventListener(WebEventListener listener) {
        this.listener = listener;
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    @Override
    public void onWebEvent(String action, Map<String, Object> params, String payload) {
        // With no listener set, the event is dropped rather than queued.
        if (listener != null) {
            listener.onWebEvent(action, params, payload);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Load events carry no parameters or payload, so listeners get null for both.
        onWebEvent("webview_load_finished", null, null);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures count; a failed image or script inside the page raises no
        // webview_load_failed. WebView calls this overload only on API 23 and later.
        if (request.isForMainFrame()) {
            onWebEvent("webview_load_failed", null, null);
        }
    }
}
