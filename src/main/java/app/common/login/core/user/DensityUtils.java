package app.common.login.core.user;

import android.content.Context;
import android.content.SharedPreferences;

import app.client.shared.app.AppConstants;

/**
 * The one session store of the app: session, token and account live here, and every other
 * DensityUtils, LoginManager or AccountComponent name reads them from this class.
 */
public final class DensityUtils {

    private static final String PREFS = "user_session";

    private static SharedPreferences prefs() {
        return AppConstants.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getSession() {
        return AppConstants.application == null ? null : prefs().getString("sess", null);
    }

    public static void saveSession(Context context, String sess) {
        prefs().edit().putString("sess", sess).apply();
    }

    public static void saveToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public static String getUserId() {
        return AppConstants.application == null ? "" : prefs().getString("user_id", "");
    }

    public static boolean isLoggedIn() {
        String session = getSession();
        return session != null && !session.isEmpty();
    }

    public static void logout() {
        prefs().edit().clear().apply();
    }
}
