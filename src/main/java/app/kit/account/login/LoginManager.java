/*
 * Runs one login round trip through the Activity Result API. Each call registers a fresh result
 * callback on the activity's registry, launches ThirdPartyLoginActivity and, on return, reads the
 * user info extra. Every callback in the session LoginManager's callbacks list hears of success or
 * cancel, not only the one passed in, which is bound before launch and unbound after.
 */
package app.kit.account.login;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.privinia.saas.login.data.UserBaseInfoBean;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

import app.client.user.login.session.LoginCallback;

/**
 * Starts the login (the third-party login page) and reports its result to the bound callbacks.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    /**
     * Gives each registration a distinct key, e.g. "login#0" then "login#1"; it only grows.
     */
    private static int requests;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Binds the callback, starts the login and, with its result, tells the bound callbacks and unbinds it. */
    public void login(Activity activity, LoginCallback callback) {
        callback.bind();
        // A one-element array, so the result lambda can reach the launcher that register returns,
        // which is not yet assigned when the lambda is created.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // The cast throws ClassCastException for an activity that is not a ComponentActivity.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("login#" + requests++,
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    // Unregistered first, so each key serves exactly one result.
                    launcher[0].unregister();
                    // A result other than RESULT_OK, a missing data intent or a missing user info
                    // extra all count as a cancel.
                    UserBaseInfoBean account = result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            ? result.getData().getParcelableExtra("key_intent_data_user_info") : null;
                    for (LoginCallback bound : app.client.user.login.session.LoginManager.callbacks) {
                        if (account != null) {
                            bound.onLoginSuccess(account);
                        } else {
                            bound.onLoginCancel();
                        }
                    }
                    callback.unbind();
                });
        launcher[0].launch(new Intent(activity, ThirdPartyLoginActivity.class));
    }
}
