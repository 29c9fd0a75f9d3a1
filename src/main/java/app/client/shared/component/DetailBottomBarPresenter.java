package app.client.shared.component;

import app.client.detail.source.web.DetailPageWebClient;
import app.client.detail.widget.bottom.BottomBarView;

/**
 * Presenter of the review page's bar: videos of the page may go full screen, the page is the
 * app's own content, and it holds the page's web client; it registers no receivers.
 */
public class DetailBottomBarPresenter implements BottomBarView {

    public DetailPageWebClient webViewClient;

    @Override
    public boolean isSupportFullscreen() {
        return true;
    }

    @Override
    public void setWebViewClient(DetailPageWebClient webViewClient) {
        this.webViewClient = webViewClient;
    }

    @Override
    public boolean isOutSideCaiji() {
        return false;
    }

    @Override
    public void unregisterReceivers() {
    }
}
