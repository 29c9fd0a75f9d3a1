package app.ui.binding;

import com.privinia.client.bjxq.main.MainActivity;
import com.privinia.client.nas.R;
import com.privinia.core.lego.widget.FeatureView;

import app.home.main.HomeViewModel;

/**
 * Builds the home screen's features from the view model's index data: the home feature from
 * indexLiveData, the tab bar from indexSyncLiveData.
 */
public class MainPresenter {
    public final MainActivity activity;

    public MainPresenter(MainActivity activity) {
        this.activity = activity;
    }

    public void setViewModel(HomeViewModel viewModel) {
        viewModel.indexLiveData.observe(activity,
                data -> FeatureView.applyFeatureData(activity.findViewById(R.id.homeFeature), data));
        viewModel.indexSyncLiveData.observe(activity,
                data -> FeatureView.applyFeatureData(activity.findViewById(R.id.tabFeature), data));
    }
}
