package app.kit.client.ui.main;

import android.view.Choreographer;

import com.privinia.client.bjxq.main.MainActivity;

import org.json.JSONObject;

/**
 * Selects the tab of the index last recorded, once the next frame is drawn.
 */
public class TabSwitchCallback implements Choreographer.FrameCallback {
    public final MainActivity activity;

    public TabSwitchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        JSONObject data = activity.homeViewModel.indexLiveData.getValue();
        activity.onFeatureSelected(null, data != null ? data.optInt("index") : 0);
    }
}
