/*
 * Same layout and binding as Holder22002, under a separate holder class.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * Variant 220022 of type 22002.
 */
public class Holder220022 extends Holder22002 {
    public Holder220022(ViewGroup parent) {
        super(parent);
    }
}
