/*
 * Shows a coupon code in a dialog with three controls. The left button copies the code to the
 * clipboard, the right button opens the stored redirect data through a router, and the close icon
 * dismisses the dialog. showCoupon fills the code, redirect data and listener. Because showCoupon
 * calls show() first, onCreate has already inflated the layout and found couponText before setText
 * runs. Every click is also reported to Sensors Data analytics.
 */
package com.privinia.core.haojia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.haojia.R$id;
import com.privinia.core.haojia.R$layout;
import com.privinia.zzkit.bean.RedirData;
import com.privinia.zzkit.bean.RouterParams;

import e.j.d.h.CouponActionHandler;
import e.j.i.ToastUtil;
import e.j.j.b.DetailRouterFactory;

public class CouponCodeDialog extends Dialog implements View.OnClickListener {
    public final Context context;
    public CouponActionListener listener;
    public String couponCode;
    public TextView couponText;
    public RedirData redirData;

    public CouponCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Stored for the router call in onClick, which casts it to Activity, so the right button
        // needs the dialog to be built with an Activity context.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.layout_dialog_coupon_code);
        this.couponText = findViewById(R$id.tv_title);
        findViewById(R$id.tv_left).setOnClickListener(this);
        findViewById(R$id.tv_right).setOnClickListener(this);
        findViewById(R$id.iv_close).setOnClickListener(this);
    }

    public void showCoupon(String couponCode, RedirData redirData, CouponActionListener listener, String extra) {
        // show() must come first: onCreate runs on the first show and assigns couponText, which
        // setText below needs.
        show();
        this.listener = listener;
        this.couponCode = couponCode;
        this.redirData = redirData;
        this.couponText.setText("券码：" + couponCode);
    }

    /**
     * GONE hides the use button and also frees its layout space; call this after the dialog is
     * shown, since findViewById needs the inflated layout.
     */
    public void setRightButtonVisible(boolean visible) {
        findViewById(R$id.tv_right).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R$id.tv_left) {
            // The listener interface declares no methods, so a non-null listener must be a
            // CouponActionHandler; it receives a label string naming the chosen action.
            if (this.listener != null) {
                ((CouponActionHandler) this.listener).handle("复制券码");
            }
            ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("coupon", this.couponCode));
            ToastUtil.show(getContext(), "优惠码复制成功！");
        } else if (v.getId() == R$id.tv_right) {
            if (this.listener != null) {
                ((CouponActionHandler) this.listener).handle("去使用");
            }
            DetailRouterFactory.create(new RouterParams()).open(this.redirData, (Activity) this.context);
        } else if (v.getId() == R$id.iv_close) {
            dismiss();
        }
        // Runs after every branch, including clicks on views that match none of the three ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface CouponActionListener {
    }
}
