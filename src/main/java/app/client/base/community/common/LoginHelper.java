package app.client.base.community.common;

import android.app.Activity;

import com.privinia.client.android.socialsdk.SocialSdk;

/**
 * Front end of the social SDK for the detail pages: whether a platform's client is there to share
 * or sign in with.
 */
public class LoginHelper {

    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    public boolean isClientInstalled(Activity activity, int platform) {
        return SocialSdk.isClientInstalled(activity, platform);
    }
}
