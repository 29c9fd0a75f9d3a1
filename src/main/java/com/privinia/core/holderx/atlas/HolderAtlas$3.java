/*
 * Registers thirteen holder classes into a caller-supplied SparseArray. The small keys 1 to 4 go
 * to the banner, small banner, filter and refresh holders. The five- and six-digit keys go to
 * holders whose names carry the same number, and put replaces any earlier entry under a key.
 */
package com.privinia.core.holderx.atlas;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.privinia.zzkit.holders.BannerHolder;
import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.Holder22001;
import com.privinia.zzkit.holders.Holder220011;
import com.privinia.zzkit.holders.Holder220012;
import com.privinia.zzkit.holders.Holder22002;
import com.privinia.zzkit.holders.Holder220021;
import com.privinia.zzkit.holders.Holder220022;
import com.privinia.zzkit.holders.Holder22003;
import com.privinia.zzkit.holders.Holder220031;
import com.privinia.zzkit.holders.Holder220032;
import com.privinia.zzkit.holders.RefreshHolder;
import com.privinia.zzkit.holders.SmallBannerHolder;

import e.j.d.i.a.HolderAtlasLoader;

@Keep
public class HolderAtlas$3 implements HolderAtlasLoader {
    @Override
    public final void loadHolderAtlas(SparseArray<Class<?>> into) {
        // Put order does not matter: SparseArray keeps its keys sorted, so a lookup by code finds
        // the same class whatever order these lines run in.
        into.put(4, RefreshHolder.class);
        into.put(220011, Holder220011.class);
        into.put(220031, Holder220031.class);
        into.put(3, FilterViewHolder.class);
        into.put(22001, Holder22001.class);
        into.put(220021, Holder220021.class);
        into.put(220022, Holder220022.class);
        into.put(22002, Holder22002.class);
        into.put(22003, Holder22003.class);
        into.put(220032, Holder220032.class);
        into.put(1, BannerHolder.class);
        into.put(220012, Holder220012.class);
        into.put(2, SmallBannerHolder.class);
    }
}
