/*
 * Same layout and binding as Holder22001, under a separate holder class.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * Variant 220011 of type 22001.
 */
public class Holder220011 extends Holder22001 {
    public Holder220011(ViewGroup parent) {
        super(parent);
    }
}
