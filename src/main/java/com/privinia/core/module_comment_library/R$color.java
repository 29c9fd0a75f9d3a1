package com.privinia.core.module_comment_library;

/** The colours this package reads, from the app's one resource table. */
public final class R$color {
    public static final int product_color = com.privinia.client.nas.R.color.product_color;
    public static final int color666 = com.privinia.client.nas.R.color.color666;
}
