/*
 * Editor-action listener on the password field that opens the page's password dialog on the Done
 * action once at least 6 characters are typed.
 */
package app.common.login.core.page;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.privinia.saas.login.zlogin.ResetPasswordActivity;

/**
 * The keyboard's Done action submits a password of 6 characters or more.
 */
public class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final ResetPasswordActivity activity;

    public PasswordEditorActionListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && v.length() >= 6) {
            ResetPasswordActivity.openPasswordDialog(activity);
            // Returning true consumes the action; otherwise false lets the keyboard handle it, so
            // Done with 5 characters does nothing here.
            return true;
        }
        return false;
    }
}
