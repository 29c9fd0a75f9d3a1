package app.kit.client.callback;

import android.view.View;

/**
 * The home screen's answers to its tab bar and filter entries.
 */
public interface HomeViewCallback {

    void onItemClick(View v, int index);

    void onPopMoreSelected(String sourceActivity, String name);

    void onFeatureSelected(View tabView, int index);

    /** True when the tap is consumed and the tab must not be selected. */
    boolean onFeatureIntercept(View tabView, int index);
}
