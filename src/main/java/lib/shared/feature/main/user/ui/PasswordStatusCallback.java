package lib.shared.feature.main.user.ui;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;

/**
 * Told by {@link lib.shared.hybrid.flutter.bridge.FlutterBridge} when fresh user info is stored:
 * the password row then shows whether a password is set.
 */
public class PasswordStatusCallback implements Runnable {

    public final AccountAndSecurityActivity activity;

    public PasswordStatusCallback(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AccountAndSecurityActivity.refreshPasswordStatus(activity);
    }
}
