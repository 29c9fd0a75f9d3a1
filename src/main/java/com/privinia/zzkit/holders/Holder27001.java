/*
 * Shows a Wrapper27001's title and price in holder_feed. Tapping the whole row opens the
 * wiki/series route with the product's id and brand_id.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed27001Bean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Holder27001 extends BaseHolder<Holder27001.Wrapper27001> {

    public final TextView title;
    public final TextView info;

    public Holder27001(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper27001 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.price);
        // A tap opens the series list of this product.
        itemView.setOnClickListener(v -> {
            // Both ids are passed as string extras, and either may be null if the bean lacks it.
            // The listener is reset on every bind, so a recycled row navigates for its current
            // item.
            ARouter.getInstance().build("/wiki/series").withString("id", wrapper.bean.id)
                    .withString("brand_id", wrapper.bean.brand_id).navigation(v.getContext());
            // The click is reported to Sensors Data after navigation is requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static class Wrapper27001 extends ViewHolderBean {
        public final Feed27001Bean bean;

        public Wrapper27001(Feed27001Bean bean) {
            this.bean = bean;
            zz_type = "27001";
        }
    }
}
