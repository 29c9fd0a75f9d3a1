package com.privinia.core.lego;

/**
 * The lego widgets' styleables, from the app's resource table.
 */
public final class R$styleable {
    public static final int[] FeatureView = com.privinia.client.nas.R.styleable.FeatureView;
    public static final int FeatureView_feature_name = com.privinia.client.nas.R.styleable.FeatureView_feature_name;
    public static final int[] ShortcutViewGroup = com.privinia.client.nas.R.styleable.ShortcutViewGroup;
}
