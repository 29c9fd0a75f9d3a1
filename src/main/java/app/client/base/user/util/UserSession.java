package app.client.base.user.util;

/**
 * Login state under this package's name; {@link app.common.login.core.user.UserSession} holds the session.
 */
public final class UserSession {

    public static boolean isLoggedIn() {
        return app.common.login.core.user.UserSession.isLoggedIn();
    }
}
