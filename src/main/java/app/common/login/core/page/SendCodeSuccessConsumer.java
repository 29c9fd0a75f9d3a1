/*
 * Success handler for the send-code request: after hiding the loading state it either toasts the
 * server's error, or reveals the bind section, focuses the code input with the keyboard and starts
 * the code button's countdown.
 */
package app.common.login.core.page;

import android.view.View;

import com.privinia.saas.login.zlogin.MobileBindActivity;

import app.common.login.core.api.UserResponse;
import app.common.util.ToastUtil;
import io.reactivex.functions.Consumer;

/**
 * The code is on its way: shows the code input and starts the 60 s countdown of the code button.
 */
public class SendCodeSuccessConsumer implements Consumer<UserResponse> {

    public final MobileBindActivity activity;

    public SendCodeSuccessConsumer(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(UserResponse response) {
        MobileBindActivity.showLoading(activity, false);
        if (!response.isSuccess()) {
            ToastUtil.show(activity, response.getError_msg());
            return;
        }
        MobileBindActivity.getBindLayout(activity).setVisibility(View.VISIBLE);
        MobileBindActivity.getCodeInput(activity).requestFocus();
        MobileBindActivity.getInputMethodManager(activity).showSoftInput(MobileBindActivity.getCodeInput(activity), 0);
        // The counting flag is set before the first tick, so MobileTextWatcher keeps the code
        // button inactive in the meantime.
        MobileBindActivity.setCountingDown(activity, true);
        MobileBindActivity.setCountdownSeconds(activity, 60);
        // Stays disabled until CountdownHandler re-enables it at zero, which blocks a second
        // request during the 60 seconds.
        MobileBindActivity.getCodeButton(activity).setEnabled(false);
        MobileBindActivity.postCountdown(activity);
    }
}
