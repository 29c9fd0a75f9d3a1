/*
 * Binds a Wrapper23005 into holder_feed, showing the wrapped bean's title in tv_title and its
 * price text in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed23005Bean;

public class Holder23005 extends BaseHolder<Holder23005.Wrapper23005> {

    public final TextView title;
    public final TextView info;

    public Holder23005(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        // tv_title and tv_info must exist in holder_feed, or binding throws on a null view.
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper23005 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.price);
    }

    public static class Wrapper23005 extends ViewHolderBean {
        public final Feed23005Bean bean;

        public Wrapper23005(Feed23005Bean bean) {
            // zz_type is set here, so a wrapper built in code is tagged 23005 without the bean
            // carrying it.
            this.bean = bean;
            zz_type = "23005";
        }
    }
}
