/*
 * Builds tabs into two rows, from its arguments and from bus events, and keeps the chosen order
 * and brand ids as state. Every tap updates that state, re-marks both rows and posts the whole
 * state, tagged with the host activity's class name. The bus registration spans onCreate to
 * onDestroy. A brand list that arrives before onCreateView has built the brand row is ignored.
 */
package e.app.kit.filter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.privinia.client.nas.R;
import com.privinia.zzkit.bean.FilterBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.core.base.network.ApiClient;
import app.kit.client.callback.HomeViewCallback;
import e.app.kit.event.FeedListEvent;
import e.app.kit.event.SortFilterEvent;

/**
 * The filter bar of a feed: the sort options of "filter_data" and, with "brand_show", the brands
 * of the FeedListEvent that pairs with them. Each choice posts a SortFilterEvent for the host
 * activity; the last brand entry, "more", opens the host's filter drawer.
 */
public class FilterFragment extends Fragment {

    public LinearLayout sortContainer;
    public LinearLayout brandContainer;
    /**
     * Stays empty until a sort tab is tapped, so at first only a filter whose order is empty would
     * be marked.
     */
    public String order = "";
    /**
     * A LinkedHashSet keeps the tap order, so the posted ids are joined in the order they were
     * chosen.
     */
    public final Set<String> brandIds = new LinkedHashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_bar_fragment, container, false);
        sortContainer = view.findViewById(R.id.sort_container);
        brandContainer = view.findViewById(R.id.brand_container);
        // brand_show only shows or hides the row; brand tabs are still built whenever a matching
        // FeedListEvent arrives.
        brandContainer.setVisibility(getArguments().getBoolean("brand_show") ? View.VISIBLE : View.GONE);
        List<FilterBean> filters = ApiClient.gson().fromJson(getArguments().getString("filter_data"),
                new TypeToken<List<FilterBean>>() {
                }.getType());
        // Gson gives null for a null or empty filter_data string, which leaves the sort row empty.
        if (filters != null) {
            for (FilterBean filter : filters) {
                addTab(sortContainer, filter.name, filter.order, v -> {
                    order = filter.order;
                    post();
                });
            }
        }
        select(sortContainer, order);
        return view;
    }

    @Subscribe
    public void onFeedList(FeedListEvent event) {
        // Only an event whose filterJson equals this fragment's filter_data argument is taken, so
        // several filter bars can share the bus.
        if (brandContainer == null || !TextUtils.equals(event.filterJson, getArguments().getString("filter_data"))) {
            return;
        }
        // Replaces the earlier brand tabs. The chosen ids are kept, so the select call at the end
        // marks them again in the new tabs.
        brandContainer.removeAllViews();
        for (JsonElement element : JsonParser.parseString(event.brandListJson).getAsJsonArray()) {
            JsonObject brand = element.getAsJsonObject();
            String id = brand.get("id").getAsString();
            addTab(brandContainer, brand.get("name").getAsString(), id, v -> {
                // remove returns false when the id was not chosen yet, so one tap toggles the id
                // in or out.
                if (!brandIds.remove(id)) {
                    brandIds.add(id);
                }
                post();
            });
        }
        // The trailing tab has a null tag, so select never marks it. It opens the drawer only when
        // the host activity implements HomeViewCallback.
        addTab(brandContainer, getString(R.string.filter_more), null, v -> {
            if (getActivity() instanceof HomeViewCallback) {
                ((HomeViewCallback) getActivity()).onPopMoreSelected(getActivity().getClass().getName(), null);
            }
        });
        select(brandContainer, null);
    }

    private void post() {
        select(sortContainer, order);
        select(brandContainer, null);
        // The chosen brands are joined with commas: ids 12 then 7 give "12,7", and no brands give
        // an empty string.
        EventBus.getDefault().post(new SortFilterEvent(getActivity().getClass().getName(),
                TextUtils.join(",", brandIds), order));
    }

    private void addTab(LinearLayout container, String text, String value, View.OnClickListener listener) {
        TextView tab = new TextView(container.getContext());
        tab.setText(text);
        tab.setTag(value);
        tab.setGravity(Gravity.CENTER);
        // 10 dp in pixels, truncated: at density 2.625 this gives 26.25, so 26.
        int padding = (int) (10 * container.getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        // The tab's own handler runs first, then the click is reported to analytics.
        tab.setOnClickListener(v -> {
            listener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        container.addView(tab);
    }

    /** Marks the sort tab of the order, or with a null order the chosen brands. */
    private void select(LinearLayout container, String value) {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tab = (TextView) container.getChildAt(i);
            // A null value means brand mode, where tabs whose tag is a chosen id are marked.
            // Otherwise only the tab whose tag equals the value is marked.
            boolean selected = value == null ? brandIds.contains(tab.getTag()) : value.equals(tab.getTag());
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xFFE62828 : 0xFF666666);
        }
    }
}
