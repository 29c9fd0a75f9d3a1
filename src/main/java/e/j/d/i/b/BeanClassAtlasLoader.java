package e.j.d.i.b;

import android.util.SparseArray;

/**
 * One bean atlas: puts type key to bean class entries into the map.
 */
public interface BeanClassAtlasLoader {
    void loadInto(SparseArray<Class<?>> into);
}
