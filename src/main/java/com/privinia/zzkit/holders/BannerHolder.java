/*
 * Rebuilds a row of text cards each time it binds, inflating one card per title into the root
 * LinearLayout of the layout.
 */
package com.privinia.zzkit.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;

import java.util.List;

/**
 * A row of banner cards, one per title.
 */
public class BannerHolder extends BaseHolder<BannerHolder.BannerBean> {

    public final LinearLayout container;

    public BannerHolder(ViewGroup parent) {
        super(parent, R.layout.home_banner);
        // The root of home_banner must be a LinearLayout, or this cast throws.
        container = (LinearLayout) itemView;
    }

    @Override
    public void bindData(BannerBean bean) {
        // Clearing first stops a recycled row from showing the previous item's cards. Null titles
        // leave the row empty.
        container.removeAllViews();
        if (bean.titles == null) {
            return;
        }
        for (String title : bean.titles) {
            // The card is inflated unattached so it gets the container's layout params, then
            // added. The item layout's root must be a TextView.
            TextView item = (TextView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.holder_banner_inner_item_layout, container, false);
            item.setText(title);
            container.addView(item);
        }
    }

    public static class BannerBean extends ViewHolderBean {
        public List<String> titles;
    }
}
