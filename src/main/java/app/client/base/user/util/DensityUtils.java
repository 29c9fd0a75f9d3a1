package app.client.base.user.util;

/**
 * Login state under this package's name; {@link app.common.login.core.user.DensityUtils} holds the session.
 */
public final class DensityUtils {

    public static boolean isLoggedIn() {
        return app.common.login.core.user.DensityUtils.isLoggedIn();
    }
}
