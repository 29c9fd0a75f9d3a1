/*
 * Lets a user bind a mobile number: they type a number, request a verification code, then submit
 * the code. Taps go to onClick, which validates the input, shows the progress dialog and
 * subscribes to presenter calls whose results go to separate success and error consumers. The
 * public static accessors let code handed this activity, such as those consumers and the text
 * watchers, read and change its views and countdown state. The close button, the back key and
 * finishPage all leave through finishWithTransition, which reports false to MobileBindNavigator
 * before closing.
 */
package com.privinia.saas.login.zlogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.zzhybrid.HybridActivity;
import com.privinia.saas.login.R;
import com.privinia.saas.login.views.EditTextWithDelete;
import com.privinia.saas.login.views.ProgressDialog;

import app.common.login.core.MobileBindNavigator;
import app.common.login.core.bind.MobileBindPresenter;
import app.common.login.core.page.BindErrorConsumer;
import app.common.login.core.page.BindSuccessConsumer;
import app.common.login.core.page.CodeTextWatcher;
import app.common.login.core.page.CountdownHandler;
import app.common.login.core.page.CountdownRunnable;
import app.common.login.core.page.MobileTextWatcher;
import app.common.login.core.page.SendCodeErrorConsumer;
import app.common.login.core.page.SendCodeSuccessConsumer;
import app.common.util.ToastUtil;

public class MobileBindActivity extends AppCompatActivity implements View.OnClickListener{

    public EditTextWithDelete mobileInput;
    public EditTextWithDelete codeInput;
    public TextView bindButton;
    public ImageView closeButton;
    public TextView codeButton,titleView;
    /**
     * Set through setCountingDown and read through isCountingDown; nothing else in this class
     * reads it.
     */
    public boolean countingDown;
    public LinearLayout bindLayout;
    /**
     * Holds the number with all whitespace removed, captured when a code is requested; the bind
     * branch checks the input field itself, not this field.
     */
    public String mobile;
    public MobileBindPresenter bindPresenter;
    public InputMethodManager inputMethodManager;//键盘管理者
    public ProgressDialog progressDialog;
    /**
     * Seconds left in the resend countdown, starting at 60; decrementCountdown lowers it one step
     * at a time.
     */
    public int countdownSeconds = 60;

    @SuppressLint("HandlerLeak")
    public Handler myHandler =new CountdownHandler(this);

    /**
     * Static twin of setLoading for callers outside the class: true shows the progress dialog,
     * false cancels it.
     */
    public static void showLoading(MobileBindActivity activity, boolean show) {
        if (show) activity.progressDialog.show();
        else activity.progressDialog.cancel();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the tapped view's id; the close, get-code and bind views are the three
        // registered with this listener in onCreate.
        int i = v.getId();
        if (i == R.id.iv_close) {
            finishWithTransition();

        } else if (i == R.id.tv_get_code) {
            // The pattern strips every whitespace character, so a number typed as "138 1234 5678"
            // is sent as "13812345678".
            mobile = mobileInput.getText().toString().replaceAll("\\s*", "");
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.show(this, "请输入账号");
                // The analytics click is tracked before each early return as well as at the end of
                // the method, so every tap is recorded exactly once.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The dialog is shown before subscribing; nothing here cancels it again, so hiding it
            // is left to the consumers.
            setLoading(true);
            bindPresenter.sendCode(mobile)
                    .subscribe(new SendCodeSuccessConsumer(this),
                            new SendCodeErrorConsumer(this));

        }else if(i == R.id.tv_bind){
            // Checks the raw field text without stripping spaces, so a field holding only spaces
            // passes this check.
            if(TextUtils.isEmpty(mobileInput.getText().toString())){
                ToastUtil.show(this, "请输入账号");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(TextUtils.isEmpty(codeInput.getText().toString())){
                ToastUtil.show(this, "请输入验证码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            setLoading(true);
            // Only the code text is passed to bind; the success and error consumers follow the
            // same pattern as the send-code branch.
            bindPresenter.bind(codeInput.getText().toString())
                    .subscribe(new BindSuccessConsumer(this),
                            new BindErrorConsumer(this));

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Reports false to MobileBindNavigator before finishing, then replaces the exit animation with
     * the top-to-bottom slide.
     */
    public final void finishWithTransition(){
        MobileBindNavigator.getInstance().report(false);
        finish();
        overridePendingTransition(0, R.anim.top_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bind);
        // The presenter is created before any click listener is registered, so a tap can never
        // reach onClick while it is still null.
        bindPresenter = new MobileBindPresenter(this);
        inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        progressDialog = new ProgressDialog(this);
        titleView = findViewById(R.id.tv_title);
        codeButton = findViewById(R.id.tv_get_code);
        bindButton = findViewById(R.id.tv_bind);
        bindLayout = findViewById(R.id.ll_bind);
        mobileInput = findViewById(R.id.et_mobile);
        codeInput = findViewById(R.id.et_code);
        closeButton = findViewById(R.id.iv_close);

        codeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        // Html.fromHtml turns the anchor into a URLSpan over the bracketed law title; the rest is
        // plain notice text.
        Spannable spannable = (Spannable) Html.fromHtml("依据<a href='https://www.miit" +
                ".gov.cn/zwgk/zcwj/flfg/art/2020/art_b47f3f954273437d9f3ebe880fd6b0b4.html'>《网络安全法》</a>相关要求，2017年6月1日起，会员账户需绑定手机。为了不影响功能的正常使用，请您尽快绑定。");
        titleView.setText( spannable);
        // LinkMovementMethod is required for taps on clickable spans to be delivered at all.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = titleView.getText();
        // The link spans are swapped only when the view holds Spannable text.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable1 = (Spannable) titleView.getText();
            URLSpan[] urlSpans = spannable1.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder msp = new SpannableStringBuilder(text);
            // clearSpans strips the copied URLSpans, so default URL handling no longer applies to
            // the link range.
            msp.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                // Each URLSpan is replaced by a HybridLinkSpan over the same start and end, so
                // tapping the link opens its URL in HybridActivity.
                HybridLinkSpan hybridLinkSpan = new HybridLinkSpan(urlSpan.getURL());
                msp.setSpan(hybridLinkSpan, spannable1.getSpanStart(urlSpan),
                        spannable1.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(msp);
        }
        mobileInput.addTextChangedListener(new MobileTextWatcher(this));
        codeInput.addTextChangedListener(new CodeTextWatcher(this));

    }

    public static int getCountdownSeconds(MobileBindActivity activity) {
        return activity.countdownSeconds;
    }

    /**
     * Returns the value it stores, so the call can be used as an expression.
     */
    public static int setCountdownSeconds(MobileBindActivity activity, int seconds) {
        activity.countdownSeconds = seconds;
        return seconds;
    }

    public static boolean setCountingDown(MobileBindActivity activity, boolean countingDown) {
        activity.countingDown = countingDown;
        return countingDown;
    }

    /**
     * Post-decrement returns the value before lowering it: with 60 left it returns 60 and leaves
     * 59.
     */
    public static int decrementCountdown(MobileBindActivity activity) {
        return activity.countdownSeconds--;
    }

    public static boolean isCountingDown(MobileBindActivity activity) {
        return activity.countingDown;
    }

    /**
     * Despite taking the activity as a parameter, this only delegates to startCountdown.
     */
    public static void postCountdown(MobileBindActivity activity) {
        activity.startCountdown();
    }

    public static TextView getCodeButton(MobileBindActivity activity) {
        return activity.codeButton;
    }

    public static EditTextWithDelete getMobileInput(MobileBindActivity activity) {
        return activity.mobileInput;
    }

    public static EditTextWithDelete getCodeInput(MobileBindActivity activity) {
        return activity.codeInput;
    }

    public static LinearLayout getBindLayout(MobileBindActivity activity) {
        return activity.bindLayout;
    }

    public static TextView getBindButton(MobileBindActivity activity) {
        return activity.bindButton;
    }

    public static InputMethodManager getInputMethodManager(MobileBindActivity activity) {
        return activity.inputMethodManager;
    }

    public static void finishPage(MobileBindActivity activity) {
        activity.finishWithTransition();
    }

    /**
     * Posts a CountdownRunnable after 500 ms on a new Handler bound to the calling thread's
     * Looper; each call schedules one run.
     */
    public final void startCountdown() {
        new Handler().postDelayed(new CountdownRunnable(this), 500);
    }
    public final void setLoading(boolean show) {
        if (show) progressDialog.show();
        else progressDialog.cancel();
    }


    /**
     * Does not call super, so the back key goes through finishWithTransition and reports false
     * instead of finishing the default way.
     */
    @Override
    public void onBackPressed() {
       finishWithTransition();

    }
    /**
     * Replaces a plain URLSpan so the link opens inside HybridActivity; one instance is created
     * per link in onCreate.
     */
    private class HybridLinkSpan extends ClickableSpan {
        public String url;

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            Context context = MobileBindActivity.this;
            Intent intent = new Intent(context, HybridActivity.class);
            intent.putExtra("url", url);
            // The ua extra is put explicitly as null, and allowDisplayMenu is set to true for the
            // hybrid page.
            intent.putExtra("ua", (String) null);
            intent.putExtra("allowDisplayMenu", true);
            context.startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        public HybridLinkSpan(String url) {
            this.url = url;
        }
    }
}
