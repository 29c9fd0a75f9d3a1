/*
 * RxJava success handler for the bind request: it hides the loading state, toasts the server's
 * error on failure, and otherwise reports success to MobileBindNavigator and finishes the binding
 * page.
 */
package app.common.login.core.page;

import com.privinia.saas.login.zlogin.MobileBindActivity;

import app.common.login.core.MobileBindNavigator;
import app.common.login.core.api.UserResponse;
import app.common.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * The bind reply: on success tells the caller that started the binding and closes the page.
 */
public class BindSuccessConsumer implements Consumer<UserResponse> {

    public final MobileBindActivity activity;

    public BindSuccessConsumer(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(UserResponse response) {
        MobileBindActivity.showLoading(activity, false);
        // An HTTP success can still carry a failed result; the page then stays open for another
        // try.
        if (!response.isSuccess()) {
            ToastUtil.show(activity, response.getError_msg());
            return;
        }
        MobileBindNavigator.getInstance().report(true);
        MobileBindActivity.finishPage(activity);
    }
}
