/*
 * Maps thirteen feed type codes to bean classes, filling a caller-supplied SparseArray. Each key
 * matches the number in its bean's class name. All codes except 12025 and 20001 are also keys in
 * HolderAtlas$2 or HolderAtlas$3, so for those codes both a bean class and a holder class are
 * registered. put replaces any earlier class under the same key.
 */
package com.privinia.core.holderx.atlas;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.privinia.zzkit.bean.Feed25015Bean;
import com.privinia.zzkit.bean.Feed28001Bean;
import com.privinia.zzkit.bean.Feed28002Bean;
import com.privinia.zzkit.bean.Feed29001Bean;
import com.privinia.zzkit.bean.Feed29002Bean;
import com.privinia.zzkit.bean.Feed29003Bean;
import com.privinia.zzkit.holders.beans.Feed12025Bean;
import com.privinia.zzkit.holders.beans.Feed20001Bean;
import com.privinia.zzkit.holders.beans.Feed22001Bean;
import com.privinia.zzkit.holders.beans.Feed22002Bean;
import com.privinia.zzkit.holders.beans.Feed22003Bean;
import com.privinia.zzkit.holders.beans.Feed23005Bean;
import com.privinia.zzkit.holders.beans.Feed27001Bean;

import e.j.d.i.b.BeanClassAtlasLoader;

@Keep
public final class HolderBeanClassAtlasLoader$Impl implements BeanClassAtlasLoader {
    @Override
    public void loadInto(SparseArray<Class<?>> into) {
        into.put(12025, Feed12025Bean.class);
        into.put(22003, Feed22003Bean.class);
        into.put(22002, Feed22002Bean.class);
        into.put(20001, Feed20001Bean.class);
        into.put(22001, Feed22001Bean.class);
        into.put(27001, Feed27001Bean.class);
        into.put(23005, Feed23005Bean.class);
        into.put(28002, Feed28002Bean.class);
        into.put(29001, Feed29001Bean.class);
        into.put(28001, Feed28001Bean.class);
        into.put(25015, Feed25015Bean.class);
        into.put(29003, Feed29003Bean.class);
        into.put(29002, Feed29002Bean.class);
    }
}
