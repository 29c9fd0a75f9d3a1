package app.common.login.core.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.privinia.saas.login.data.UserBaseInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.client.base.user.event.LoginStateEvent;
import app.client.shared.app.AppConstants;
import app.common.login.core.api.UserResponse;
import app.core.base.network.ApiClient;
import app.kit.account.login.event.LoginEvent;
import io.reactivex.Observable;

/**
 * The one session store of the app: session, token and account live here, and every other
 * UserSession, LoginUtils, AccountUtils, LoginManager or AccountComponent reads them from this
 * class. Storing an account or logging out posts the login events.
 */
public final class UserSession {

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

    public static void saveAccount(UserBaseInfoBean account) {
        prefs().edit().putString("account", ApiClient.gson().toJson(account))
                .putString("user_id", account.user_privinia_id).apply();
        postLoginState();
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
        postLoginState();
    }

    /** The user info of the stored session with its token; answers on the main thread. */
    public static Observable<Pair<UserResponse, String>> fetchUserInfo() {
        return ApiClient.getInstance().get("https://api.example/v1/user/info", null, UserResponse.class)
                .map(response -> new Pair<>(response, response.getData() == null ? null : response.getData().getToken()));
    }

    private static void postLoginState() {
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new LoginStateEvent());
    }
}
