/*
 * Main-looper handler that drives the code button's countdown: each message shows the seconds left
 * and reposts itself one second later until the page's count reaches zero, then restores the
 * button.
 */
package app.common.login.core.page;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.privinia.saas.login.R;
import com.privinia.saas.login.zlogin.MobileBindActivity;

/**
 * One countdown tick a second: shows the seconds left on the code button, then gives the button back.
 */
public class CountdownHandler extends Handler {

    public final MobileBindActivity activity;

    public CountdownHandler(MobileBindActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        TextView codeButton = MobileBindActivity.getCodeButton(activity);
        // The count is held by the page, not the handler; while it is above zero, each tick
        // decrements it and posts the next tick.
        if (MobileBindActivity.getCountdownSeconds(activity) > 0) {
            codeButton.setText(MobileBindActivity.decrementCountdown(activity) + "s");
            sendEmptyMessageDelayed(0, 1000);
        } else {
            MobileBindActivity.setCountingDown(activity, false);
            codeButton.setText(R.string.login_get_code);
            codeButton.setEnabled(true);
            // The button is activated again only if a mobile is still entered, matching
            // MobileTextWatcher.
            codeButton.setActivated(MobileBindActivity.getMobileInput(activity).length() > 0);
        }
    }
}
