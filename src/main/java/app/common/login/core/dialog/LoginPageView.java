package app.common.login.core.dialog;

/**
 * The page that a password request reports to.
 */
public interface LoginPageView {

    void showLoading();

    void hideLoading();

    void onSuccess();

    void showTip();

    /** The request did not reach the server; the page stays for another try. */
    default void onRetrieveError() {
    }
}
