package app.common.login.core.page;

import com.privinia.saas.login.zlogin.MobileBindActivity;

/**
 * Starts the countdown ticks of the binding page's handler.
 */
public class CountdownRunnable implements Runnable {

    public final MobileBindActivity activity;

    public CountdownRunnable(MobileBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.myHandler.sendEmptyMessage(0);
    }
}
