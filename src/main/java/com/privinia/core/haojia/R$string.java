package com.privinia.core.haojia;

/**
 * This package's strings, from the app's one resource table.
 */
public final class R$string {
    public static final int article_id_error = com.privinia.client.nas.R.string.article_id_error;
}
