package app.kit.base.filter.drawer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privinia.client.nas.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

import e.app.kit.event.DrawerFilterEvent;

/**
 * The right-hand filter drawer: a price range; applying it posts a DrawerFilterEvent for the screen
 * that opened the drawer.
 */
public class FilterDrawerFragment extends Fragment {
    public String sourceActivity;
    public String name;
    public TextView titleView;
    public EditText minPriceEdit;
    public EditText maxPriceEdit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_drawer, container, false);
        titleView = view.findViewById(R.id.tv_filter_title);
        minPriceEdit = view.findViewById(R.id.et_min_price);
        maxPriceEdit = view.findViewById(R.id.et_max_price);
        view.findViewById(R.id.btn_reset).setOnClickListener(v -> {
            minPriceEdit.setText("");
            maxPriceEdit.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            applyFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        refresh();
        return view;
    }

    /** Shows the filter for the screen sourceActivity, titled by the entry it came from. */
    public void showFilter(String sourceActivity, String name) {
        this.sourceActivity = sourceActivity;
        this.name = name;
        refresh();
    }

    public void refresh() {
        if (titleView != null) {
            titleView.setText(TextUtils.isEmpty(name) ? getString(R.string.filter_title) : name);
        }
    }

    public void applyFilter() {
        String activityName = sourceActivity != null ? sourceActivity : requireActivity().getClass().getName();
        EventBus.getDefault().post(new DrawerFilterEvent(activityName, "",
                minPriceEdit.getText().toString().trim(), maxPriceEdit.getText().toString().trim()));
    }
}
