/*
 * Watches the code input and activates the bind button only when both the code and the mobile
 * input are non-empty; the other two callbacks are empty.
 */
package app.common.login.core.page;

import android.text.Editable;
import android.text.TextWatcher;

import com.privinia.saas.login.zlogin.MobileBindActivity;

/**
 * Highlights the bind button while both the number and the code are entered.
 */
public class CodeTextWatcher implements TextWatcher {

    public final MobileBindActivity activity;

    public CodeTextWatcher(MobileBindActivity activity) {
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
        // Here s is the code text; for example, code "1234" with an empty mobile input leaves the
        // button inactive.
        MobileBindActivity.getBindButton(activity).setActivated(s.length() > 0
                && MobileBindActivity.getMobileInput(activity).length() > 0);
    }
}
