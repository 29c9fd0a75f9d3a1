package com.privinia.client.nas;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.activity.tracker.ActivityTracker;
import app.client.shared.app.AppConstants;

/**
 * Sets up what the app's code expects before any screen opens: the application context for the
 * static helpers, ARouter with its route tables, the default EventBus, the Sensors SDK and the
 * activity tracker.
 */
public class NasApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConstants.application = this;
        ARouter.init(this);
        try {
            EventBus.builder().sendNoSubscriberEvent(false).installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // one default bus per process; an application created again keeps it
        }
        SensorsDataAPI.startWithConfigOptions(this, new SAConfigOptions(""));
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
}
