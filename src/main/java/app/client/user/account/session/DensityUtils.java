package app.client.user.account.session;

/**
 * The user id under this package's name; {@link app.common.login.core.user.DensityUtils} holds the session.
 */
public final class DensityUtils {

    public static String getUserId() {
        return app.common.login.core.user.DensityUtils.getUserId();
    }
}
