/*
 * Same layout and binding as Holder22001, under a separate holder class.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * Variant 220012 of type 22001.
 */
public class Holder220012 extends Holder22001 {
    public Holder220012(ViewGroup parent) {
        super(parent);
    }
}
