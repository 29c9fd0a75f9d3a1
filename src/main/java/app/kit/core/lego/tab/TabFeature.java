/*
 * Builds the tab bar in code: one equal-width text view per string in R.array.home_tabs, each 56dp
 * tall, with the chosen tab marked through its selected state and a text colour selector. The
 * starting tab comes from the "index" field of the creation JSON, kept in the fragment arguments.
 * setTab may run before the view exists; it stores the index, which is applied when the bar is
 * built.
 */
package app.kit.core.lego.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privinia.client.nas.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import app.fragment.base.BaseFeatureFragment;
import app.kit.client.callback.HomeViewCallback;

/**
 * The bottom tab bar. A tap asks the host activity (a HomeViewCallback) whether to intercept it,
 * else selects the tab and reports it.
 */
public class TabFeature extends BaseFeatureFragment implements View.OnClickListener {
    public static final String NAME = "tab";
    public LinearLayout tabBar;
    public int tab;

    public static TabFeature newInstance(JSONObject data) {
        TabFeature feature = new TabFeature();
        Bundle args = new Bundle();
        // optInt gives 0 when "index" is missing or not a number, so the first tab is the default.
        args.putInt("index", data.optInt("index"));
        feature.setArguments(args);
        return feature;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = requireArguments().getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabBar = new LinearLayout(inflater.getContext());
        tabBar.setBackgroundColor(Color.WHITE);
        // 56dp in pixels, e.g. 168 at density 3.0; the cast drops any fraction.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        for (String title : getResources().getStringArray(R.array.home_tabs)) {
            TextView tabView = new TextView(inflater.getContext());
            tabView.setText(title);
            tabView.setGravity(Gravity.CENTER);
            tabView.setTextColor(ContextCompat.getColorStateList(inflater.getContext(), R.color.selector_tab_text));
            tabView.setOnClickListener(this);
            // A width of 0 with weight 1 splits the bar evenly, e.g. four titles get a quarter
            // each.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, height, 1f));
        }
        // Applies the index held before the view existed.
        setTab(tab);
        return tabBar;
    }

    public void setTab(int index) {
        tab = index;
        if (tabBar != null) {
            for (int i = 0; i < tabBar.getChildCount(); i++) {
                // Exactly one child is selected when the index is in range; an out-of-range index
                // leaves none selected.
                tabBar.getChildAt(i).setSelected(i == index);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A child's position in the bar is its tab index, because the children were added in array
        // order.
        int index = tabBar.indexOfChild(v);
        HomeViewCallback callback = getActivity() instanceof HomeViewCallback ? (HomeViewCallback) getActivity() : null;
        // Without a HomeViewCallback host the tab is still selected here; a host that intercepts
        // keeps the old selection.
        if (callback == null || !callback.onFeatureIntercept(v, index)) {
            setTab(index);
            if (callback != null) {
                callback.onFeatureSelected(v, index);
            }
        }
        // Tracked after handling, whether the tap was intercepted or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
