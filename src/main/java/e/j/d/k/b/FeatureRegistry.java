/*
 * Maps feature names to creators that build the feature from its data. The constructor fills two
 * entries, and Holder gives one shared instance, built the first time Holder.INSTANCE is read.
 */
package e.j.d.k.b;

import java.util.HashMap;
import java.util.Map;

import app.fragment.base.FeatureCreator;
import app.home.tab.HomeFeature;
import app.kit.core.lego.tab.TabFeature;

/**
 * Feature name (a FeatureView's feature_name) to the creator that builds it.
 */
public class FeatureRegistry {

    public final Map<String, FeatureCreator> creators = new HashMap<>();
    public Object environment;

    public FeatureRegistry() {
        // Both creators ignore the environment argument and pass only the data on.
        creators.put(HomeFeature.NAME, (data, environment) -> HomeFeature.newInstance(data));
        creators.put(TabFeature.NAME, (data, environment) -> TabFeature.newInstance(data));
    }

    public static class Holder {
        public static final FeatureRegistry INSTANCE = new FeatureRegistry();
    }
}
