/*
 * Registers eight view holder classes into a caller-supplied SparseArray, keyed by numeric type
 * codes that match the digits in each holder's class name. put replaces any class already stored
 * under the same key, so with a shared array the last loader to register a key wins.
 */
package com.privinia.core.holderx.atlas;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.privinia.zzkit.holders.Holder23005;
import com.privinia.zzkit.holders.Holder25015;
import com.privinia.zzkit.holders.Holder27001;
import com.privinia.zzkit.holders.Holder28001;
import com.privinia.zzkit.holders.Holder28002;
import com.privinia.zzkit.holders.Holder29001;
import com.privinia.zzkit.holders.Holder29002;
import com.privinia.zzkit.holders.Holder29003;

import e.j.d.i.a.HolderAtlasLoader;

@Keep
public class HolderAtlas$2 implements HolderAtlasLoader {
    @Override
    public final void loadHolderAtlas(SparseArray<Class<?>> into) {
        into.put(29001, Holder29001.class);
        into.put(28001, Holder28001.class);
        into.put(25015, Holder25015.class);
        into.put(27001, Holder27001.class);
        into.put(23005, Holder23005.class);
        into.put(28002, Holder28002.class);
        into.put(29003, Holder29003.class);
        into.put(29002, Holder29002.class);
    }
}
