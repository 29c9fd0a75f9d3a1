/*
 * Bottom sheet that confirms a password reset: building its view asks RetrievePasswordManager to
 * text a code to the mobile, and the confirm button sends the mobile, typed code and new password.
 * Both calls report to the LoginPageView passed in.
 */
package app.common.login.core.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.privinia.saas.login.R;
import com.privinia.saas.login.apiserviceimp.RetrievePasswordManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.common.login.core.dialog.LoginPageView;
import app.common.util.ToastUtil;

/**
 * Confirms the new password with a verification code texted to the mobile, then submits both.
 */
public class ResetPasswordBottomSheetDialog extends BottomSheetDialogFragment {

    public final String mobile;
    public final String password;
    public final LoginPageView view;
    public EditText codeInput;

    public ResetPasswordBottomSheetDialog(String mobile, String password, LoginPageView view) {
        this.mobile = mobile;
        this.password = password;
        this.view = view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reset_password_bottom_sheet_dialog, container, false);
        ((TextView) root.findViewById(R.id.tv_sheet_mobile)).setText(getString(R.string.login_code_to, mobile));
        codeInput = root.findViewById(R.id.et_sheet_code);
        // One manager per created view, shared by the code request and the reset.
        RetrievePasswordManager manager = new RetrievePasswordManager(requireActivity());
        root.findViewById(R.id.tv_sheet_confirm).setOnClickListener(button -> {
            // Trimmed, so a code of only spaces counts as empty and shows a toast instead of
            // sending a request.
            String code = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show(getContext(), "请输入验证码");
            } else {
                manager.resetPassword(mobile, code, password, view);
            }
            // Click tracking for the analytics SDK runs whether or not a request was sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        });
        // The code is requested each time the view is created, so recreating the view asks for
        // another code.
        manager.sendCode(mobile, view);
        return root;
    }
}
