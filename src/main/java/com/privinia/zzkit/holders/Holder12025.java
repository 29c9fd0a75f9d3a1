/*
 * Binds a Wrapper12025 into the shared holder_feed layout, putting the wrapped bean's title in
 * tv_title and its desc in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed12025Bean;

public class Holder12025 extends BaseHolder<Holder12025.Wrapper12025> {

    public final TextView title;
    public final TextView info;

    public Holder12025(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        // tv_title and tv_info must exist in holder_feed, or binding throws on a null view.
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper12025 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.desc);
    }

    public static class Wrapper12025 extends ViewHolderBean {
        public final Feed12025Bean bean;

        public Wrapper12025(Feed12025Bean bean) {
            // zz_type is set here, so a wrapper built in code is tagged 12025 without the bean
            // carrying it.
            this.bean = bean;
            zz_type = "12025";
        }
    }
}
