package com.privinia.core.holderx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privinia.zzkit.holders.ViewHolderBean;

/**
 * A feed holder of the atlas: built from its parent, it shows the bean of its row.
 */
public abstract class BaseHolder<T extends ViewHolderBean> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(ViewGroup parent, int layout) {
        this(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public abstract void bindData(T bean);
}
