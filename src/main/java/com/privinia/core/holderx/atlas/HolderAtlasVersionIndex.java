/*
 * Holds a constant array of the versions 1, 2 and 3, with @Keep keeping it through code shrinking.
 */
package com.privinia.core.holderx.atlas;

import androidx.annotation.Keep;

@Keep
public class HolderAtlasVersionIndex {
    @Keep
    public static final int[] VERSIONS = new int[]{1, 2, 3};
}
