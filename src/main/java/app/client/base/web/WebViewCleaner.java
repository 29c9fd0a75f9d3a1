package app.client.base.web;

import android.webkit.WebView;

/**
 * Web view release under this package's name; {@link e.j.b.d.WebViewCleaner} does the work.
 */
public final class WebViewCleaner {

    public static void clean(WebView webView) {
        e.j.b.d.WebViewCleaner.destroy(webView);
    }
}
