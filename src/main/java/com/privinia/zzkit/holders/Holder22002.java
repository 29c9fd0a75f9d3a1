/*
 * Binds a Wrapper22002 into holder_feed, showing the wrapped bean's title in tv_title and its
 * author in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.holders.beans.Feed22002Bean;

public class Holder22002 extends BaseHolder<Holder22002.Wrapper22002> {

    public final TextView title;
    public final TextView info;

    public Holder22002(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        // tv_title and tv_info must exist in holder_feed, or binding throws on a null view.
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Wrapper22002 wrapper) {
        title.setText(wrapper.bean.title);
        info.setText(wrapper.bean.author);
    }

    public static class Wrapper22002 extends ViewHolderBean {
        public final Feed22002Bean bean;

        public Wrapper22002(Feed22002Bean bean) {
            // zz_type is set here, so the variant holders' rows also report 22002 when built
            // through this wrapper.
            this.bean = bean;
            zz_type = "22002";
        }
    }
}
