package app.kit.account.login.util;

/**
 * Session reads under this package's name; {@link app.common.login.core.user.DensityUtils} holds the session.
 */
public final class DensityUtils {

    public static boolean isLogin() {
        return app.common.login.core.user.DensityUtils.isLoggedIn();
    }

    public static String getUserId() {
        return app.common.login.core.user.DensityUtils.getUserId();
    }
}
