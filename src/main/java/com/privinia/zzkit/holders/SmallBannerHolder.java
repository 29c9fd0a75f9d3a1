package com.privinia.zzkit.holders;

import android.view.ViewGroup;

/**
 * The small banner row: banner cards of the small kind.
 */
public class SmallBannerHolder extends BannerHolder {

    public SmallBannerHolder(ViewGroup parent) {
        super(parent);
    }

    public static class SmallBannerBean extends BannerBean {
    }
}
