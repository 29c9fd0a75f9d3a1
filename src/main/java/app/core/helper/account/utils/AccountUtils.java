package app.core.helper.account.utils;

import androidx.fragment.app.FragmentActivity;

/**
 * Login-guarded actions; {@link app.common.login.core.user.UserSession} holds the session.
 */
public final class AccountUtils {

    /** Runs the action now when logged in, otherwise after a successful login. */
    public static void runIfLoggedIn(FragmentActivity activity, Runnable action) {
        if (app.common.login.core.user.UserSession.isLoggedIn()) {
            action.run();
        } else {
            app.client.user.login.util.LoginUtils.toLogin(activity, action);
        }
    }

    /** Drops the session the server no longer knows and, when asked, opens the login again. */
    public static void handleLogout(FragmentActivity activity, boolean toLogin) {
        app.common.login.core.user.UserSession.logout();
        if (toLogin) {
            app.client.user.login.util.LoginUtils.toLogin(activity, () -> { });
        }
    }
}
