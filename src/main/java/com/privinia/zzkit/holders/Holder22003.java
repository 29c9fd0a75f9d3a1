/*
 * Binds a Wrapper22003 into holder_feed, showing the wrapped bean's title in tv_title and its
 * price text in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed22003Bean;

public class Holder22003 extends BaseHolder<Holder22003.Wrapper22003> {

    public final TextView title;
    public final TextView info;

    public Holder22003(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        // tv_title and tv_info must exist in holder_feed, or binding throws on a null view.
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper22003 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.price);
    }

    public static class Wrapper22003 extends ViewHolderBean {
        public final Feed22003Bean bean;

        public Wrapper22003(Feed22003Bean bean) {
            // zz_type is set here, so the variant holders' rows also report 22003 when built
            // through this wrapper.
            this.bean = bean;
            zz_type = "22003";
        }
    }
}
