package app.common.login.core.bind;

import com.privinia.saas.login.zlogin.MobileBindActivity;

import java.util.HashMap;
import java.util.Map;

import app.common.login.core.api.UserResponse;
import app.core.base.network.ApiClient;
import io.reactivex.Observable;

/**
 * Sends the verification code and binds the mobile to the logged-in account; answers on the main thread.
 */
public class MobileBindPresenter {

    public final MobileBindActivity activity;

    public MobileBindPresenter(MobileBindActivity activity) {
        this.activity = activity;
    }

    public Observable<UserResponse> sendCode(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        return ApiClient.getInstance().request("https://api.example/v1/user/send_code", params, UserResponse.class);
    }

    /** Binds the mobile the code was sent to. */
    public Observable<UserResponse> bind(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", activity.mobile);
        params.put("code", code);
        return ApiClient.getInstance().request("https://api.example/v1/user/bind_mobile", params, UserResponse.class);
    }
}
