/*
 * Binds a Feed25015Bean into holder_feed, putting its title in tv_title and its desc in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.bean.Feed25015Bean;

public class Holder25015 extends BaseHolder<Feed25015Bean> {

    public final TextView title;
    public final TextView info;

    public Holder25015(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Feed25015Bean bean) {
        title.setText(bean.title);
        info.setText(bean.desc);
    }
}
