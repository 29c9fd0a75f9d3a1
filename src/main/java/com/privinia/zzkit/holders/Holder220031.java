/*
 * Same layout and binding as Holder22003, under a separate holder class.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * Variant 220031 of type 22003.
 */
public class Holder220031 extends Holder22003 {
    public Holder220031(ViewGroup parent) {
        super(parent);
    }
}
