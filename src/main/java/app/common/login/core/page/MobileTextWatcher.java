/*
 * Watches the mobile input and activates the code button when text is present and no countdown is
 * running; only afterTextChanged acts.
 */
package app.common.login.core.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.privinia.saas.login.zlogin.MobileBindActivity;

/**
 * Highlights the code button while a number is entered and no countdown runs.
 */
public class MobileTextWatcher implements TextWatcher {

    public final MobileBindActivity activity;

    public MobileTextWatcher(MobileBindActivity activity) {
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
        // During a countdown, typing leaves the button inactive; CountdownHandler restores it when
        // the count ends.
        MobileBindActivity.getCodeButton(activity).setActivated(s.length() > 0 && !MobileBindActivity.isCountingDown(activity));
    }
}
