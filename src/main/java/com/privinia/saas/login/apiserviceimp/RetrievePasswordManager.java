/*
 * Sends the two password reset requests through one helper: sendCode posts the mobile, and
 * resetPassword posts the mobile, the code and the new password. request shows the page's loading
 * state and subscribes. On a reply it hides that state, then shows the server's message on
 * refusal, the success page after a reset or a tip after a code. Errors go to
 * RetrievePasswordErrorConsumer along with this manager and the page.
 */
package com.privinia.saas.login.apiserviceimp;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import app.common.login.core.api.UserResponse;
import app.common.login.core.dialog.LoginPageView;
import app.common.util.ToastUtil;
import app.core.base.network.ApiClient;
import io.reactivex.disposables.Disposable;
import login.password.retrieve.RetrievePasswordErrorConsumer;

/**
 * The password reset requests: a verification code to the mobile, then the new password with
 * that code. Each reports to the page; a refusal shows the server's message.
 */
public class RetrievePasswordManager {

    public final Activity activity;

    public RetrievePasswordManager(Activity activity) {
        this.activity = activity;
    }

    public Disposable sendCode(String mobile, LoginPageView view) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        return request("https://api.example/v1/user/send_code", params, view, false);
    }

    public Disposable resetPassword(String mobile, String code, String password, LoginPageView view) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("password", password);
        // reset set to true selects onSuccess instead of showTip for a successful reply.
        return request("https://api.example/v1/user/reset_password", params, view, true);
    }

    private Disposable request(String url, Map<String, String> params, LoginPageView view, boolean reset) {
        // Loading shows before the request goes out; the reply handler hides it first, whatever
        // the result.
        view.showLoading();
        // The caller owns the returned Disposable; disposing it drops the callbacks, so they no
        // longer reach the page.
        return ApiClient.getInstance().request(url, params, UserResponse.class).subscribe(response -> {
            view.hideLoading();
            if (!response.isSuccess()) {
                // A refused reply shows error_msg as a toast in this activity and leaves the page
                // as it was.
                ToastUtil.show(activity, response.getError_msg());
            } else if (reset) {
                view.onSuccess();
            } else {
                view.showTip();
            }
        }, new RetrievePasswordErrorConsumer(this, view));
    }
}
