package com.privinia.core.module_comment_library;

/** The strings this package reads, from the app's one resource table. */
public final class R$string {
    public static final int toast_network_error = com.privinia.client.nas.R.string.toast_network_error;
}
