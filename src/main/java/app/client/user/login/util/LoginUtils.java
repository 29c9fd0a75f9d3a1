/*
 * Reports login state from the session and starts a login whose success runs the caller's action,
 * with a dp-to-pixel helper alongside. toLogin hands an anonymous callback to the account login
 * manager. Its bind and unbind add it to and remove it from the list of callbacks that hear the
 * running login.
 */
package app.client.user.login.util;

import android.app.Activity;
import android.view.View;

import com.privinia.saas.login.data.UserBaseInfoBean;

import app.client.user.login.session.LoginCallback;
import app.client.user.login.session.LoginManager;

/**
 * Login state and the login entry that runs an action after a successful login;
 * {@link app.common.login.core.user.UserSession} holds the session.
 */
public final class LoginUtils {

    public static boolean isLoggedIn() {
        return app.common.login.core.user.UserSession.isLoggedIn();
    }

    public static void toLogin(Activity activity, Runnable onLoggedIn) {
        app.kit.account.login.LoginManager.getInstance().login(activity, new LoginCallback() {
            @Override
            public void onLoginSuccess(UserBaseInfoBean userBaseInfoBean) {
                onLoggedIn.run();
            }

            // A cancelled login runs nothing; the action runs only on success.
            @Override
            public void onLoginCancel() {
            }

            @Override
            public void bind() {
                LoginManager.addCallback(this);
            }

            @Override
            public void unbind() {
                LoginManager.removeCallback(this);
            }
        });
    }

    public static int dp2px(View view, int dp) {
        return e.app.common.ui.util.DensityUtils.dpToPx(view.getResources(), dp);
    }
}
