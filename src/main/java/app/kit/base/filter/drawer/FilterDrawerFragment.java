/*
 * Is on the default EventBus from onCreate to onDestroy. Each FeedListEvent replaces the brand
 * list JSON, and the drawer rebuilds its check boxes from it. Chosen brand ids survive each
 * rebuild, so a box comes back checked while its id is still listed. Reset clears the choice and
 * both prices; confirm posts the joined ids and trimmed prices, addressed by activity class name.
 */
package app.kit.base.filter.drawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privinia.client.nas.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedHashSet;
import java.util.Set;

import e.app.kit.event.DrawerFilterEvent;
import e.app.kit.event.FeedListEvent;

/**
 * The right-hand filter drawer: the brands of the latest feed list and a price range; applying it
 * posts a DrawerFilterEvent for the screen that opened the drawer.
 */
public class FilterDrawerFragment extends Fragment {
    public String sourceActivity;
    public String name;
    public String brandListJson;
    /**
     * Insertion-ordered, so the posted ids keep the order in which brands were checked, and a
     * repeated check adds nothing. Ids whose brand drops out of a later list stay chosen.
     */
    public final Set<String> brandIds = new LinkedHashSet<>();
    public TextView titleView;
    public LinearLayout brandContainer;
    public EditText minPriceEdit;
    public EditText maxPriceEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so a FeedListEvent that arrives first only stores its
        // JSON; the refresh in onCreateView shows it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_drawer, container, false);
        titleView = view.findViewById(R.id.tv_filter_title);
        brandContainer = view.findViewById(R.id.ll_brands);
        minPriceEdit = view.findViewById(R.id.et_min_price);
        maxPriceEdit = view.findViewById(R.id.et_max_price);
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            // brandIds is cleared before the rebuild, since the new boxes take their checked state
            // from it.
            brandIds.clear();
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            refresh();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            applyFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Draws whatever title and brands arrived before the view was made.
        refresh();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedList(FeedListEvent event) {
        brandListJson = event.brandListJson;
        refresh();
    }

    /** Shows the filter for the screen sourceActivity, titled by the entry it came from. */
    public void showFilter(String sourceActivity, String name) {
        this.sourceActivity = sourceActivity;
        this.name = name;
        refresh();
    }

    /** Shows the title and the brands of the latest feed list, the chosen ones checked. */
    public void refresh() {
        // titleView is null until onCreateView, so calls from events or showFilter before then
        // only update the fields.
        if (titleView == null) {
            return;
        }
        titleView.setText(TextUtils.isEmpty(name) ? getString(R.string.filter_title) : name);
        // All boxes are removed first, so running refresh again does not add duplicate rows.
        brandContainer.removeAllViews();
        if (brandListJson == null) {
            return;
        }
        // The JSON must be an array of objects, each with an id and a name; otherwise Gson throws
        // here.
        for (JsonElement element : JsonParser.parseString(brandListJson).getAsJsonArray()) {
            JsonObject brand = element.getAsJsonObject();
            String id = brand.get("id").getAsString();
            CheckBox box = new CheckBox(getContext());
            box.setText(brand.get("name").getAsString());
            // The checked state is set before the listener, so restoring it does not touch
            // brandIds.
            box.setChecked(brandIds.contains(id));
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    brandIds.add(id);
                } else {
                    brandIds.remove(id);
                }
            });
            brandContainer.addView(box);
        }
    }

    public void applyFilter() {
        // Without a showFilter call, the event names the class of the activity that holds the
        // drawer.
        String activityName = sourceActivity != null ? sourceActivity : requireActivity().getClass().getName();
        // Ids are joined with commas, e.g. ids 3 then 7 give "3,7", and no choice gives an empty
        // string. Prices go as trimmed text and may be empty.
        EventBus.getDefault().post(new DrawerFilterEvent(activityName, TextUtils.join(",", brandIds),
                minPriceEdit.getText().toString().trim(), maxPriceEdit.getText().toString().trim()));
    }
}
