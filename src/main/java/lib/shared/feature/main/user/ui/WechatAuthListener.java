/*
 * Turns the social SDK's answer into the next step. Success binds the WeChat openid and token,
 * failure shows the SDK's message, and cancelling shows a fixed notice.
 */
package lib.shared.feature.main.user.ui;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;
import com.privinia.client.android.socialsdk.SocialAuthCallback;
import com.privinia.client.android.socialsdk.SocialAuthResult;

import lib.shared.util.ToastUtil;

/**
 * A granted WeChat authorisation binds its openid and token to the logged-in account.
 */
public class WechatAuthListener implements SocialAuthCallback {

    public final AccountAndSecurityActivity activity;

    public WechatAuthListener(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialAuthResult result) {
        // Passes 0 here; BindSuccessConsumer's confirm path sends the same call with 1.
        AccountAndSecurityActivity.bindAccount(activity, "weixin", result.openid, result.access_token, 0);
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showTip(activity, message);
    }

    @Override
    public void onCancel() {
        ToastUtil.showTip(activity, "已取消授权");
    }
}
