/*
 * Stand-in for the share SDK (the WeChat/QQ share panel), a service that is not rebuilt: it keeps
 * each share request it is handed, in order, and opens nothing.
 */
package com.privinia.client.android.sharesdk;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ShareAgent {

    /** The share contents handed over, oldest first. */
    public final List<Object> shared = new ArrayList<>();

    public void share(Fragment fragment, Object shareInfo, Object listener) {
        shared.add(shareInfo);
    }
}
