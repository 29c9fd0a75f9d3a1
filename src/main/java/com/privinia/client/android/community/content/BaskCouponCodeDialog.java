package com.privinia.client.android.community.content;

import android.app.Activity;

import com.privinia.core.haojia.dialog.CouponCodeDialog;
import com.privinia.zzkit.bean.RedirData;

/**
 * A review's coupon code dialog: the deal coupon dialog, given its code first and shown with or
 * without its use button.
 */
public class BaskCouponCodeDialog extends CouponCodeDialog {

    public BaskCouponCodeDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setCode(String code, RedirData redirData, CouponActionListener listener) {
        this.couponCode = code;
        this.redirData = redirData;
        this.listener = listener;
    }

    public void showDialog(boolean useButtonVisible) {
        showCoupon(couponCode, redirData, listener, null);
        setRightButtonVisible(useButtonVisible);
    }
}
