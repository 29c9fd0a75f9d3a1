package com.privinia.core.detail_js;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import e.j.d.g.a.DetailScrollListener;

/**
 * The web view of the detail pages: runs the page's script, shows the page's HTML under the
 * app's web address, can carry a header view above the content and reports its scrolling.
 */
public class DetailWebView extends WebView {

    public static final String BASE_URL = "https://h5.service.example/";

    public View fullscreenFrame;
    public boolean fullscreenSupport;
    public DetailScrollListener scrollListener;

    public DetailWebView(Context context) {
        this(context, null);
    }

    public DetailWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Shows the HTML with the header (its layout params place it) at the top, scrolled to {@code scrollY}. */
    public void loadHtml(String html, View header, int scrollY) {
        if (header != null && header.getParent() == null) {
            addView(header);
        }
        loadHtmlContent(html);
        scrollTo(0, scrollY);
    }

    public void loadHtmlContent(String html) {
        loadDataWithBaseURL(BASE_URL, html, "text/html", "utf-8", null);
    }

    public void setFullscreenFrame(View frame) {
        fullscreenFrame = frame;
    }

    public void setFullscreenSupport(boolean support) {
        fullscreenSupport = support;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(t, computeVerticalScrollRange());
        }
    }
}
