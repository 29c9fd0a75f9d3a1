package com.privinia.client.nas;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.activity.tracker.ActivityTracker;
import app.client.shared.app.AppConstants;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Sets up what the app's code expects before any screen opens: the application context for the
 * static helpers, ARouter with its route tables, the default EventBus, the Sensors SDK, the
 * activity tracker and RxJava's handler of errors that come after a request is disposed.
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
        // A request disposed while in flight fails when nobody listens any more; RxJava hands that
        // error here instead of to the thread, which would end the app.
        RxJavaPlugins.setErrorHandler(error -> Log.w("NasApplication", "undeliverable", error));
    }
}
