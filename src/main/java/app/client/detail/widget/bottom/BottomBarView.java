package app.client.detail.widget.bottom;

import app.client.detail.source.web.DetailPageWebClient;

/**
 * What the review page asks of its bar's presenter.
 */
public interface BottomBarView {
    boolean isSupportFullscreen();

    void setWebViewClient(DetailPageWebClient webViewClient);

    boolean isOutSideCaiji();

    void unregisterReceivers();
}
