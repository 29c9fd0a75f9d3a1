package app.common.login.core;

import android.app.Activity;
import android.content.Intent;

import com.privinia.saas.login.zlogin.MobileBindActivity;

import app.common.login.core.page.MobileBindCallback;

/**
 * Opens the phone binding and keeps the caller's callback until the binding page reports back.
 */
public class MobileBindNavigator {

    private static final MobileBindNavigator INSTANCE = new MobileBindNavigator();
    public MobileBindCallback callback;

    public static MobileBindNavigator getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, MobileBindCallback callback) {
        this.callback = callback;
        activity.startActivity(new Intent(activity, MobileBindActivity.class));
    }

    /** Tells the waiting caller, once, whether the mobile was bound. */
    public void report(boolean bound) {
        MobileBindCallback waiting = callback;
        callback = null;
        if (waiting == null) {
            return;
        }
        if (bound) {
            waiting.onBound();
        } else {
            waiting.onCancel();
        }
    }
}
