/*
 * SmartRefreshLayout that installs the library's classic header and footer whether it is built in
 * code or inflated from XML.
 */
package com.privinia.client.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container: SmartRefreshLayout with the classic header and footer.
 */
public class ZZRefreshLayout extends SmartRefreshLayout {

    public ZZRefreshLayout(Context context) {
        // Passes null attributes to the two-argument constructor, so both creation paths get the
        // same header and footer.
        this(context, null);
    }

    public ZZRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ClassicsHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }
}
