/*
 * Binds a Feed29001Bean into holder_feed, putting its title in tv_title and its desc in tv_info.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.client.nas.R;
import com.privinia.core.holderx.BaseHolder;
import com.privinia.zzkit.bean.Feed29001Bean;

public class Holder29001 extends BaseHolder<Feed29001Bean> {

    public final TextView title;
    public final TextView info;

    public Holder29001(ViewGroup parent) {
        super(parent, R.layout.holder_feed);
        title = itemView.findViewById(R.id.tv_title);
        info = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bindData(Feed29001Bean bean) {
        title.setText(bean.title);
        info.setText(bean.desc);
    }
}
