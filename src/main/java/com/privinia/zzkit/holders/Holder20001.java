/*
 * Binds a Wrapper20001 into the shared holder_feed layout, putting the wrapped bean's title in
 * tv_title and its desc in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed20001Bean;

public class Holder20001 extends BaseHolder<Holder20001.Wrapper20001> {

    public final TextView title;
    public final TextView info;

    public Holder20001(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        // tv_title and tv_info must exist in holder_feed, or binding throws on a null view.
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper20001 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.desc);
    }

    public static class Wrapper20001 extends ViewHolderBean {
        public final Feed20001Bean bean;

        public Wrapper20001(Feed20001Bean bean) {
            // zz_type is set here, so a wrapper built in code is tagged 20001 without the bean
            // carrying it.
            this.bean = bean;
            zz_type = "20001";
        }
    }
}
