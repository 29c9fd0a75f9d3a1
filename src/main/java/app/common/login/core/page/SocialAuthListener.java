/*
 * Receives the social SDK's authorisation result: on success it shows loading and starts the
 * third-party login with the access token, login type "weixin" and openid; on failure or cancel it
 * toasts and finishes the page.
 */
package app.common.login.core.page;

import android.view.View;

import com.privinia.client.android.socialsdk.SocialAuthCallback;
import com.privinia.client.android.socialsdk.SocialAuthResult;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

import app.common.util.ToastUtil;

/**
 * Hands a granted WeChat authorisation on to the third-party login; otherwise closes the page.
 */
public class SocialAuthListener implements SocialAuthCallback {

    public final ThirdPartyLoginActivity activity;

    public SocialAuthListener(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialAuthResult result) {
        ThirdPartyLoginActivity.getLoadingView(activity).setVisibility(View.VISIBLE);
        ThirdPartyLoginActivity.startThirdPartyLogin(activity, result.access_token, "weixin", result.openid);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.show(activity, message);
        activity.finish();
    }

    @Override
    public void onCancel() {
        // A fixed text is shown on cancel, while failure shows the SDK's own message.
        ToastUtil.show(activity, "已取消授权");
        activity.finish();
    }
}
