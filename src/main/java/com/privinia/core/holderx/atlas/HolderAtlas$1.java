/*
 * Adds two view types and their holder classes to the map that HolderAtlas fills at its first use.
 */
package com.privinia.core.holderx.atlas;

import android.util.SparseArray;

import androidx.annotation.Keep;

import com.privinia.zzkit.holders.Holder12025;
import com.privinia.zzkit.holders.Holder20001;

import e.j.d.i.a.HolderAtlasLoader;

/**
 * Keeps the class and its name through shrinking, since HolderAtlas reaches it only by name.
 */
@Keep
public class HolderAtlas$1 implements HolderAtlasLoader {
    @Override
    public final void loadHolderAtlas(SparseArray<Class<?>> into) {
        into.put(12025, Holder12025.class);
        into.put(20001, Holder20001.class);
    }
}
