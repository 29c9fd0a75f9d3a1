/*
 * Eager singleton that forwards a login page's authorisation request and callback to
 * SocialSdk.authorize.
 */
package app.common.social.sdk.auth;

import android.app.Activity;

import com.privinia.client.android.socialsdk.SocialAuthCallback;
import com.privinia.client.android.socialsdk.SocialSdk;
import com.privinia.client.android.socialsdk.bean.SocialAuthReqBean;

/**
 * Front end of the social SDK for the login pages.
 */
public class LoginHelper {

    /**
     * Created at class load, so getInstance always returns the same stateless object.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public void auth(Activity activity, SocialAuthReqBean request, SocialAuthCallback callback) {
        SocialSdk.authorize(activity, request, callback);
    }
}
