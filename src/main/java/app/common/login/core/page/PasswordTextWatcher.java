/*
 * Watches the password input: the verify button is activated from 6 characters on, and the field
 * uses the default typeface when empty and a bold asset font otherwise, loading that font once per
 * watcher.
 */
package app.common.login.core.page;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;

import com.privinia.saas.login.zlogin.ResetPasswordActivity;

import login.binding.ActivityResetPasswordBinding;

/**
 * Highlights the submit button from 6 characters on and writes the password in D-DIN-Bold while
 * there is any.
 */
public class PasswordTextWatcher implements TextWatcher {

    public final ResetPasswordActivity activity;
    /**
     * Loaded lazily on the first non-empty text and then cached, since createFromAsset reads the
     * asset on each call.
     */
    private Typeface dinBold;

    public PasswordTextWatcher(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ActivityResetPasswordBinding binding = ResetPasswordActivity.getBinding(activity);
        binding.verifyButton.setActivated(s.length() >= 6);
        // An empty field gets Typeface.DEFAULT, which also styles the hint.
        if (s.length() == 0) {
            binding.inputField.setTypeface(Typeface.DEFAULT);
            return;
        }
        if (dinBold == null) {
            dinBold = Typeface.createFromAsset(activity.getAssets(), "D-DIN-Bold.ttf");
        }
        binding.inputField.setTypeface(dinBold);
    }
}
