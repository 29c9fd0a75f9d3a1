package app.client.user.account.session;

/**
 * The user id under this package's name; {@link app.common.login.core.user.UserSession} holds the session.
 */
public final class UserSession {

    public static String getUserId() {
        return app.common.login.core.user.UserSession.getUserId();
    }
}
