/*
 * Lets the user enter a new password for the mobile number passed in the intent, then confirm it
 * in a bottom sheet. onCreate builds the view binding by hand and fails fast if a required view is
 * missing. It also sets a transparent status bar and toolbar, shows the number in 3-4-4 groups,
 * and wires the password field, visibility checkbox and verify button. A tap on verify with at
 * least six characters opens ResetPasswordBottomSheetDialog, which receives the number, the typed
 * password and this activity as its LoginPageView. The LoginPageView methods show or hide loading
 * and show a tip; on success the page returns RESULT_OK and closes.
 */
package com.privinia.saas.login.zlogin;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.saas.login.R;
import com.privinia.saas.login.views.DDINBoldTextView;
import com.privinia.saas.login.views.ProgressDialog;

import login.binding.ActivityResetPasswordBinding;
import app.common.login.core.dialog.LoadingDialogHelper;
import app.common.login.core.dialog.LoginPageView;
import app.common.login.core.dialog.TipDialogHelper;
import app.common.login.core.page.PasswordEditorActionListener;
import app.common.login.core.page.PasswordTextWatcher;
import app.common.login.core.page.ResetPasswordBottomSheetDialog;
import app.common.util.ToastUtil;

import java.lang.ref.WeakReference;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener, LoginPageView {
    public ActivityResetPasswordBinding binding;
    /**
     * Held weakly so this field alone does not keep a closed sheet in memory; it is used only to
     * dismiss an earlier sheet.
     */
    public WeakReference<ResetPasswordBottomSheetDialog> bottomSheetRef;
    /**
     * Starts empty but is overwritten by getStringExtra, which gives null when the extra is
     * absent; the number formatting below checks for null.
     */
    public String phoneNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_VISIBLE is zero, so the flags added below decide the result. From Android
        // M the light status bar flag asks for dark status icons. Both branches let the layout
        // extend behind the status bar.
        int flag = View.SYSTEM_UI_FLAG_VISIBLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        getWindow().getDecorView().setSystemUiVisibility(flag);
        // A transparent status bar lets the content drawn behind it show through.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        // 逐个查找布局中的必需控件，缺少任一控件时抛出异常
        View rootView = getLayoutInflater().inflate(R.layout.activity_reset_password, null, false);
        ActivityResetPasswordBinding createdBinding = null;
        // missingId always holds the id currently being looked up, so when a lookup fails and the
        // nesting stops, it names the first missing view for the exception below.
        int missingId = R.id.cb_hide_password;
        CheckBox hidePasswordBox = rootView.findViewById(missingId);
        if (hidePasswordBox != null) {
            missingId = R.id.cl_reset_password_container;
            ConstraintLayout container = rootView.findViewById(missingId);
            if (container != null) {
                missingId = R.id.et_input_password;
                EditText inputField = rootView.findViewById(missingId);
                if (inputField != null) {
                    missingId = R.id.toolbar_actionbar;
                    Toolbar toolbar = rootView.findViewById(missingId);
                    if (toolbar != null) {
                        missingId = R.id.tv_current_mobile_number;
                        DDINBoldTextView mobileNumberText = rootView.findViewById(missingId);
                        if (mobileNumberText != null) {
                            missingId = R.id.tv_subtitle;
                            TextView subtitleView = rootView.findViewById(missingId);
                            if (subtitleView != null) {
                                missingId = R.id.tv_title;
                                TextView titleView = rootView.findViewById(missingId);
                                if (titleView != null) {
                                    missingId = R.id.tv_verify;
                                    TextView verifyButton = rootView.findViewById(missingId);
                                    if (verifyButton != null) {
                                        missingId = R.id.v_divider;
                                        View divider = rootView.findViewById(missingId);
                                        if (divider != null) {
                                            // Reached only when all nine child views are found;
                                            // otherwise createdBinding stays null.
                                            createdBinding = new ActivityResetPasswordBinding((ConstraintLayout) rootView,
                                                    hidePasswordBox, container, inputField, toolbar, mobileNumberText,
                                                    subtitleView, titleView, verifyButton, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (createdBinding == null) {
            // getResourceName turns the numeric id into its resource name for the exception
            // message.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = createdBinding;
        setContentView(binding.root);
        if (getIntent() != null) {
            phoneNumber = getIntent().getStringExtra("key_intent_data_mobile");
        }
        new ProgressDialog(this);


        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(null);
            getSupportActionBar().setTitle("");
            // The up arrow simply finishes the page without setting a result.
            binding.toolbar.setNavigationOnClickListener(view -> {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }


        binding.verifyButton.setOnClickListener(this);
        // 手机号按 3 4 4 位分段显示
        String mobileText = phoneNumber;
        // An empty value or one exactly 12 characters long is shown as it is; any other value is
        // rebuilt with spaces between the digit groups.
        if (mobileText != null && mobileText.length() != 0 && mobileText.length() != 12) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mobileText.length(); i++) {
                // Spaces are dropped except at input positions 3 and 8. When the builder reaches 4
                // or 9 characters, a space is inserted before the last one, so "13812345678"
                // becomes "138 1234 5678".
                if (i == 3 || i == 8 || mobileText.charAt(i) != ' ') {
                    builder.append(mobileText.charAt(i));
                    if ((builder.length() == 4 || builder.length() == 9)
                            && builder.charAt(builder.length() - 1) != ' ') {
                        builder.insert(builder.length() - 1, ' ');
                    }
                }
            }
            mobileText = builder.toString();
        }
        binding.mobileNumberText.setText(mobileText);

        binding.inputField.addTextChangedListener(new PasswordTextWatcher(this));

        binding.inputField.setOnEditorActionListener(new PasswordEditorActionListener(this));
        binding.hidePasswordBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //设置密码可逆
            if (isChecked) {
                // Checked masks the text with the password variation; unchecked shows it as plain
                // text.
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            } else {
                binding.inputField.setInputType(InputType.TYPE_CLASS_TEXT);

            }
            Editable editable = binding.inputField.getText();
            // 有输入时使用 D-DIN-Bold 字体，否则恢复默认字体
            try {
                if (editable.length() != 0) {
                    // The font is loaded from assets on every toggle; any failure is swallowed and
                    // the current typeface stays.
                    binding.inputField.setTypeface(Typeface.createFromAsset(binding.inputField.getContext().getAssets(), "D-DIN-Bold.ttf"));

                } else {
                    binding.inputField.setTypeface(Typeface.DEFAULT);
                }
            } catch (Exception ex) {
            }
            // Moves the caret to the end of the text after the input type change.
            if (editable != null) Selection.setSelection(editable, editable.length());
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
    }

    /**
     * Static accessor that lets code handed this activity reach its views.
     */
    public static ActivityResetPasswordBinding getBinding(ResetPasswordActivity activity) {
        return activity.binding;
    }

    /**
     * Static entry point to showPasswordDialog for code that holds only an activity reference.
     */
    public static void openPasswordDialog(ResetPasswordActivity activity) {
        activity.showPasswordDialog();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.dismiss(this);
    }

    @Override
    public void onSuccess() {
        // RESULT_OK tells the calling page the reset finished, before this page closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showTip() {
        TipDialogHelper.show(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.verifyButton) {
            String password = binding.inputField.getText() != null ? binding.inputField.getText().toString() : "";
            // Fewer than six characters shows a hint and no sheet; six or more characters of any
            // kind open the sheet.
            if (password.length() < 6) {
                ToastUtil.showHint(this, "请输入6位及以上的数字和密码");
            } else {
                showPasswordDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void showPasswordDialog() {
        // An earlier sheet that is still showing is dismissed before a new sheet is created.
        if (bottomSheetRef != null) {
            ResetPasswordBottomSheetDialog dialog = bottomSheetRef.get();
            if (dialog != null && dialog.getDialog() != null && dialog.isAdded()) {
                dialog.dismiss();
            }
        }
        // The password is read at the moment the sheet opens and passed in along with the number.
        String password = binding.inputField.getText() != null ? binding.inputField.getText().toString() : "";
        ResetPasswordBottomSheetDialog sheet = new ResetPasswordBottomSheetDialog(phoneNumber, password, this);
        // The new sheet replaces the stored reference, so the next call can dismiss it.
        bottomSheetRef = new WeakReference<>(sheet);
        sheet.show(getSupportFragmentManager(), "ResetPasswordBottomSheetDialog");
    }

}
