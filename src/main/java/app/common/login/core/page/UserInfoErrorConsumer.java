package app.common.login.core.page;

import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

/**
 * A failed user-info request: handled like a failed third-party login.
 */
public class UserInfoErrorConsumer extends ThirdPartyLoginErrorConsumer {

    public UserInfoErrorConsumer(ThirdPartyLoginActivity activity) {
        super(activity);
    }
}
