package com.privinia.zzkit.base;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Route paths of app links: privinia://group/page?query opens the route "/group/page".
 */
public final class RP {
    public static final String APP_SCHEME = "privinia";

    /** The route an app link opens, or null when the URI is not one of the app's. */
    public static String getAppScheme(Uri uri) {
        if (uri == null || !APP_SCHEME.equals(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        return "/" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
    }
}
