package app.fragment.base;

import com.privinia.core.zzuifeature.library.Feature;

import org.json.JSONObject;

/**
 * Builds the feature registered under one name from its data.
 */
public interface FeatureCreator {

    Feature create(JSONObject data, Object environment);
}
