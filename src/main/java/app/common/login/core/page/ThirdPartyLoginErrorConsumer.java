/*
 * Error handler for the third-party login requests: it hides the loading view, toasts a generic
 * network error and finishes the page; UserInfoErrorConsumer reuses it unchanged.
 */
package app.common.login.core.page;

import android.view.View;

import com.privinia.saas.login.R;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

import app.common.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * A failed request of the third-party login: tells the user and closes the page.
 */
public class ThirdPartyLoginErrorConsumer implements Consumer<Throwable> {

    public final ThirdPartyLoginActivity activity;

    public ThirdPartyLoginErrorConsumer(ThirdPartyLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The throwable's details are not shown, so every failure gets the same message.
     */
    @Override
    public void accept(Throwable throwable) {
        ThirdPartyLoginActivity.getLoadingView(activity).setVisibility(View.GONE);
        ToastUtil.show(activity, activity.getString(R.string.toast_network_error));
        activity.finish();
    }
}
