package e.j.d.h;

import com.privinia.core.haojia.dialog.CouponCodeDialog;

import e.j.j.m.Logger;

/**
 * Notes the actions taken in a deal's coupon dialog ("复制券码", "去使用").
 */
public class CouponActionHandler implements CouponCodeDialog.CouponActionListener {

    public void handle(String action) {
        Logger.log("CouponAction", action);
    }
}
