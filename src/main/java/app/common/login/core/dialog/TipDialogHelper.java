package app.common.login.core.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.privinia.saas.login.R;

/**
 * Tells the user that the verification code is on its way.
 */
public final class TipDialogHelper {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(R.string.login_code_sent)
                .setPositiveButton(R.string.login_tip_ok, null).show();
    }
}
