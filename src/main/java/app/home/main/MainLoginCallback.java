/*
 * Switches the main activity to a stored tab once login succeeds, and does nothing when login is
 * cancelled. bind registers it with LoginManager and must come before the login; unbind removes it
 * again.
 */
package app.home.main;

import com.privinia.client.bjxq.main.MainActivity;
import com.privinia.saas.login.data.UserBaseInfoBean;

import app.client.user.login.session.LoginCallback;
import app.client.user.login.session.LoginManager;

public class MainLoginCallback implements LoginCallback {

    public final int tabIndex;
    public final MainActivity activity;

    public MainLoginCallback(MainActivity targetActivity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = targetActivity;
    }


    @Override
    public void onLoginSuccess(UserBaseInfoBean userBaseInfoBean) {
        activity.selectTab(tabIndex);
    }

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
}
