/*
 * Forwards app-installed checks and authorisation requests to the social SDK through one shared
 * instance. The platform number and the request pass through unchanged, and results arrive in the
 * given callback.
 */
package lib.shared.feature.main.social;

import android.app.Activity;

import com.privinia.client.android.socialsdk.SocialAuthCallback;
import com.privinia.client.android.socialsdk.SocialSdk;
import com.privinia.client.android.socialsdk.bean.SocialAuthReqBean;

/**
 * Front end of the social SDK for the account pages.
 */
public class LoginHelper {

    /**
     * Created when the class loads; the helper keeps no state of its own.
     */
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public boolean isClientInstalled(Activity activity, int platform) {
        return SocialSdk.isClientInstalled(activity, platform);
    }

    public void authorize(Activity activity, SocialAuthReqBean request, SocialAuthCallback callback) {
        SocialSdk.authorize(activity, request, callback);
    }
}
