/*
 * Shows a RefreshBean's title in tv_title of holder_feed. tv_info is never touched, so it keeps
 * what the layout sets.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;

/**
 * The refresh row: a line of text.
 */
public class RefreshHolder extends BaseHolder<RefreshHolder.RefreshBean> {

    public final TextView title;

    public RefreshHolder(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        title = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindData(RefreshBean bean) {
        title.setText(bean.title);
    }

    /**
     * The bean is its own row type, and title is its only field.
     */
    public static class RefreshBean extends ViewHolderBean {
        public String title;
    }
}
