package app.common.login.core.page;

import android.view.View;

import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

import app.common.login.core.user.UserSession;

/**
 * Continues the third-party login once the phone binding reports back.
 */
public class MobileBindCallback {

    public final ThirdPartyLoginActivity activity;

    public MobileBindCallback(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    public void onBound() {
        ThirdPartyLoginActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
        ThirdPartyLoginActivity.requestUserInfo(activity);
    }

    /** A login without a bound mobile is not kept. */
    public void onCancel() {
        UserSession.logout();
        activity.finish();
    }
}
