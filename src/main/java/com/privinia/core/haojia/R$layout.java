package com.privinia.core.haojia;

/**
 * This package's layouts, from the app's one resource table.
 */
public final class R$layout {
    public static final int activity_haojia_detail = com.privinia.client.nas.R.layout.activity_haojia_detail;
    public static final int layout_dialog_coupon_code = com.privinia.client.nas.R.layout.layout_dialog_coupon_code;
}
