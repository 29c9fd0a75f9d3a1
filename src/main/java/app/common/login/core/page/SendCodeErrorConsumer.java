package app.common.login.core.page;

import com.privinia.saas.login.R;
import com.privinia.saas.login.zlogin.MobileBindActivity;

import app.common.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * A failed request of the binding page: hides the loading dialog and tells the user.
 */
public class SendCodeErrorConsumer implements Consumer<Throwable> {

    public final MobileBindActivity activity;

    public SendCodeErrorConsumer(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        MobileBindActivity.showLoading(activity, false);
        ToastUtil.show(activity, activity.getString(R.string.toast_network_error));
    }
}
