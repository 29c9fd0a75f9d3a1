package lib.shared.hybrid.flutter.bridge;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import io.flutter.embedding.android.FlutterFragment;
import lib.shared.kit.service.ApiClient;

/**
 * The user info that the Flutter pages and the account page read, and the factory of Flutter
 * route pages.
 */
public final class FlutterBridge {

    public static final String USER_INFO_URL = "https://api.example/v1/user/info";

    private static String userInfoJson;
    private static Runnable listener;

    /** Requests fresh user info; once it is stored the listener (the latest one set) is told. */
    public static void refreshUserInfo(Runnable callback) {
        listener = callback;
        ApiClient.getInstance().get(USER_INFO_URL, null, JsonObject.class).subscribe(json -> {
            userInfoJson = json.toString();
            if (listener == callback) {
                callback.run();
            }
        }, throwable -> { });
    }

    public static String getUserInfoJson() {
        return userInfoJson;
    }

    public static Fragment createRouteFragment(String routeUrl) {
        return FlutterFragment.withRoute(routeUrl);
    }
}
