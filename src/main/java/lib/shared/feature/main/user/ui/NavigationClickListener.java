/*
 * Closes the account page when the view it listens on is tapped, then reports the tap to the
 * analytics helper.
 */
package lib.shared.feature.main.user.ui;

import android.view.View;

import com.privinia.client.android.module_user.ui.AccountAndSecurityActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NavigationClickListener implements View.OnClickListener {

    public final AccountAndSecurityActivity activity;

    public NavigationClickListener(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // finish only asks the activity to close, so the tracking call below still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
