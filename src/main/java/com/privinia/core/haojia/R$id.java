package com.privinia.core.haojia;

/**
 * This package's view ids, from the app's one resource table.
 */
public final class R$id {
    public static final int frame_layout = com.privinia.client.nas.R.id.frame_layout;
    public static final int tv_title = com.privinia.client.nas.R.id.tv_title;
    public static final int tv_left = com.privinia.client.nas.R.id.tv_left;
    public static final int tv_right = com.privinia.client.nas.R.id.tv_right;
    public static final int iv_close = com.privinia.client.nas.R.id.iv_close;
}
