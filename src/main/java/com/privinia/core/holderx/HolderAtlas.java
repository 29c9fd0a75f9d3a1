package com.privinia.core.holderx;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privinia.core.holderx.atlas.HolderAtlasVersionIndex;
import com.privinia.core.holderx.atlas.HolderBeanClassAtlasLoader$Impl;
import com.privinia.core.holderx.atlas.ZZBeanClassAtlasLoader$Impl;
import com.privinia.zzkit.holders.ViewHolderBean;

import e.j.d.i.a.HolderAtlasLoader;

/**
 * The holder factory: loads the atlas parts HolderAtlas$N of every version in
 * HolderAtlasVersionIndex and the bean atlases, builds holders by view type and parses rows by
 * their zz_type.
 */
public final class HolderAtlas {

    /** view type to holder class */
    public static final SparseArray<Class<?>> holders = new SparseArray<>();
    /** type id to bean class */
    public static final SparseArray<Class<?>> beans = new SparseArray<>();
    /** zz_type hash to wrapper or bean class */
    public static final SparseArray<Class<?>> wrappers = new SparseArray<>();

    private static synchronized void load() {
        if (holders.size() > 0) {
            return;
        }
        try {
            for (int version : HolderAtlasVersionIndex.VERSIONS) {
                ((HolderAtlasLoader) Class.forName("com.privinia.core.holderx.atlas.HolderAtlas$" + version)
                        .newInstance()).loadHolderAtlas(holders);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new HolderBeanClassAtlasLoader$Impl().loadInto(beans);
        new ZZBeanClassAtlasLoader$Impl().loadInto(wrappers);
    }

    public static Class<?> holderClass(int viewType) {
        load();
        return holders.get(viewType);
    }

    /** A holder of the class the atlas gives the view type; an unknown type gets an empty row. */
    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        Class<?> holderClass = holderClass(viewType);
        if (holderClass == null) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        try {
            return (RecyclerView.ViewHolder) holderClass.getConstructor(ViewGroup.class).newInstance(parent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static void bind(RecyclerView.ViewHolder holder, Object bean) {
        if (holder instanceof BaseHolder) {
            ((BaseHolder<ViewHolderBean>) holder).bindData((ViewHolderBean) bean);
        }
    }

    /**
     * Parses a row into the wrapper (keyed by the zz_type hash) around the bean (keyed by the type
     * id), or into the one of them the atlases hold; a six-digit type is a variant of the
     * five-digit type it starts with. An unknown type stays a plain ViewHolderBean.
     */
    public static ViewHolderBean parse(Gson gson, JsonObject row) {
        load();
        String type = row.has("zz_type") ? row.get("zz_type").getAsString() : "";
        String base = type.length() > 5 ? type.substring(0, 5) : type;
        Class<?> wrapper = wrappers.get(type.hashCode(), wrappers.get(base.hashCode()));
        Class<?> bean = beans.get(typeId(type), beans.get(typeId(base)));
        ViewHolderBean result;
        try {
            if (wrapper != null && bean != null) {
                result = (ViewHolderBean) wrapper.getConstructor(bean).newInstance(gson.fromJson(row, bean));
            } else if (wrapper != null || bean != null) {
                result = (ViewHolderBean) gson.fromJson(row, wrapper != null ? wrapper : bean);
            } else {
                result = new ViewHolderBean();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        result.zz_type = type;
        return result;
    }

    private static int typeId(String type) {
        try {
            return Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
