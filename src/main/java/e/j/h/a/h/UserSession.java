package e.j.h.a.h;

/**
 * Session reads under this package's name; {@link app.common.login.core.user.UserSession} holds the session.
 */
public final class UserSession {

    public static String getUserId() {
        return app.common.login.core.user.UserSession.getUserId();
    }

    public static boolean isLogin() {
        return app.common.login.core.user.UserSession.isLoggedIn();
    }
}
