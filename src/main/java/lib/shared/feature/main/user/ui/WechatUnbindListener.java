/*
 * Confirm button of the unbind dialog: a tap unbinds the platform given at construction through
 * the account page.
 */
package lib.shared.feature.main.user.ui;

import android.content.DialogInterface;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;

public class WechatUnbindListener implements DialogInterface.OnClickListener {

    public final AccountAndSecurityActivity activity;
    public final String platform;

    public WechatUnbindListener(AccountAndSecurityActivity activity, String platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked, so whichever button this is set on unbinds.
        AccountAndSecurityActivity.unbindAccount(activity, platform);
    }
}
