package app.common.login.core.page;

import com.privinia.saas.login.zlogin.MobileBindActivity;

/**
 * A failed bind request: handled like a failed code request.
 */
public class BindErrorConsumer extends SendCodeErrorConsumer {

    public BindErrorConsumer(MobileBindActivity activity) {
        super(activity);
    }
}
