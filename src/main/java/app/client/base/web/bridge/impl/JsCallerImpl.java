package app.client.base.web.bridge.impl;

import android.text.TextUtils;
import android.webkit.WebView;

import app.client.base.web.bridge.api.JsCaller;

/**
 * Calls a function of the page in a web view, with arguments already written as script.
 */
public class JsCallerImpl implements JsCaller {

    public final WebView webView;

    public JsCallerImpl(WebView webView) {
        this.webView = webView;
    }

    public void call(String fn, String[] args) {
        webView.evaluateJavascript(fn + "(" + TextUtils.join(",", args) + ")", null);
    }
}
