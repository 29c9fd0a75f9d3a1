package e.j.d.i.a;

import android.util.SparseArray;

/**
 * One part of the holder atlas: puts view type to holder class entries into the map.
 */
public interface HolderAtlasLoader {
    void loadHolderAtlas(SparseArray<Class<?>> into);
}
