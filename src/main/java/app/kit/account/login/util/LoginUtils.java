package app.kit.account.login.util;

import android.location.LocationManager;

import app.home.main.LocationCallback;
import app.kit.widget.location.LocationListener;

/**
 * Session reads under this package's name; {@link app.common.login.core.user.UserSession} holds the session.
 * The home screen keeps its location manager, listener and callback here.
 */
public final class LoginUtils {
    public static LocationManager locationManager;
    public static LocationCallback locationCallback;
    public static LocationListener locationListener;

    public static boolean isLogin() {
        return app.common.login.core.user.UserSession.isLoggedIn();
    }

    public static String getUserId() {
        return app.common.login.core.user.UserSession.getUserId();
    }
}
