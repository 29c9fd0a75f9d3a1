/*
 * Same layout and binding as Holder22003, under a separate holder class.
 */
package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * Variant 220032 of type 22003.
 */
public class Holder220032 extends Holder22003 {
    public Holder220032(ViewGroup parent) {
        super(parent);
    }
}
