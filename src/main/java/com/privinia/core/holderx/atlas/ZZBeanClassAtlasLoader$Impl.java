/*
 * Registers wrapper and bean classes nested in eleven holders into a caller-supplied SparseArray.
 * They are keyed by large positive and negative int codes rather than the short type numbers the
 * other atlas loaders use. The keys carry no visible link to the class names, so a new entry's key
 * cannot be read off its class. Each put pairs one key with one class and replaces any earlier
 * class under that key.
 */
package com.privinia.core.holderx.atlas;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.privinia.zzkit.holders.BannerHolder;
import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.Holder12025;
import com.privinia.zzkit.holders.Holder20001;
import com.privinia.zzkit.holders.Holder22001;
import com.privinia.zzkit.holders.Holder22002;
import com.privinia.zzkit.holders.Holder22003;
import com.privinia.zzkit.holders.Holder23005;
import com.privinia.zzkit.holders.Holder27001;
import com.privinia.zzkit.holders.RefreshHolder;
import com.privinia.zzkit.holders.SmallBannerHolder;

import e.j.d.i.b.BeanClassAtlasLoader;

@Keep
public final class ZZBeanClassAtlasLoader$Impl implements BeanClassAtlasLoader {
    @Override
    public void loadInto(SparseArray<Class<?>> into) {
        into.put(47653683, Holder20001.Wrapper20001.class);
        into.put(1803427515, RefreshHolder.RefreshBean.class);
        into.put(-645334139, FilterViewHolder.FilterComponent.class);
        into.put(46789810, Holder12025.Wrapper12025.class);
        into.put(47713265, Holder22001.Wrapper22001.class);
        into.put(47713266, Holder22002.Wrapper22002.class);
        into.put(47862220, Holder27001.Wrapper27001.class);
        into.put(47713267, Holder22003.Wrapper22003.class);
        into.put(-1396342996, BannerHolder.BannerBean.class);
        into.put(47743060, Holder23005.Wrapper23005.class);
        into.put(403997028, SmallBannerHolder.SmallBannerBean.class);
    }
}
