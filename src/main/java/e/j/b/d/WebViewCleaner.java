package e.j.b.d;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Releases a page's web view: stops it, takes it out of its parent and destroys it.
 */
public final class WebViewCleaner {

    public static void destroy(WebView webView) {
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
