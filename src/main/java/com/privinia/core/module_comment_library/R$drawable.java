package com.privinia.core.module_comment_library;

/** The drawables this package reads, from the app's one resource table. */
public final class R$drawable {
    public static final int loading_avatar_default = com.privinia.client.nas.R.drawable.loading_avatar_default;
    public static final int icon_approve_up = com.privinia.client.nas.R.drawable.icon_approve_up;
    public static final int icon_approve_normal = com.privinia.client.nas.R.drawable.icon_approve_normal;
}
