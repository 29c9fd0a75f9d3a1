/*
 * Hosts the home screen: it restores and records the selected tab, sets up a right-hand filter
 * drawer fragment, starts location updates once location permission is granted, and sends an
 * install-tracking event after the phone-state permission request. EventBus delivers login
 * changes, which log the user into SensorsData analytics, and drawer-close requests. Registration
 * happens in onCreate and is undone in onDestroy, along with the location updates this activity
 * started. An intent seen in onCreate or onNewIntent may carry a "scheme" extra, which becomes an
 * ARouter navigation with each query parameter copied as a string extra. Tab changes go through
 * the HomeFeature and TabFeature views in the layout, and selectedIndex is saved across
 * recreation.
 */
package com.privinia.client.bjxq.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.permission.AndPermission;
import com.privinia.client.nas.R;
import com.privinia.core.lego.widget.FeatureView;
import com.privinia.core.zzcache.MCacheImpl;
import com.privinia.zzkit.base.BaseActivity;
import com.privinia.zzkit.base.RP;

import app.home.main.DrawerListener;
import app.home.main.HomeViewModel;
import app.home.main.LocationCallback;
import app.home.main.MainLoginCallback;
import app.kit.client.ui.main.TabSwitchCallback;
import app.home.tab.HomeFeature;
import app.ui.binding.MainPresenter;

import app.kit.client.callback.HomeViewCallback;
import app.kit.core.lego.tab.TabFeature;
import app.kit.core.router.Router;
import app.kit.core.router.service.impl.RouterService;
import app.kit.account.login.LoginManager;
import app.kit.account.login.event.LoginEvent;
import app.kit.account.login.util.LoginUtils;
import app.kit.widget.ToastUtil;
import app.kit.widget.location.LocationListener;
import app.kit.base.account.AccountComponent;
import e.app.kit.event.DrawerFilterEvent;
import app.kit.base.log.Logger;
import app.kit.base.filter.drawer.FilterDrawerFragment;
import app.kit.base.filter.drawer.FilterDrawerHelper;
import app.kit.base.filter.drawer.FilterDrawerListener;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/base/home", extras = 4)
public class MainActivity extends BaseActivity<MainPresenter> implements HomeViewCallback, FilterDrawerListener {
    /**
     * Handed to the presenter in onCreate; recordIndex is called on it with a config file name and
     * a tab index.
     */
    public HomeViewModel homeViewModel;
    /**
     * Tab index last applied to HomeFeature; saved under "index" in onSaveInstanceState and read
     * back in onCreate, defaulting to 0.
     */
    public int selectedIndex;
    /**
     * Locked closed in onCreate, so the user cannot swipe it open; it opens only through
     * openDrawer in onPopMoreSelected.
     */
    public DrawerLayout drawerLayout;
    /**
     * Looked up by the tag "filter_drawer" first, so a recreated activity reuses the fragment the
     * fragment manager restored instead of adding a second one.
     */
    public FilterDrawerFragment filterDrawerFragment;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; starting at 0
     * makes the first press always show the toast.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // 两次返回间隔小于2秒时退出
        long time = System.currentTimeMillis();
        // Example: a press at 10,000 ms after one at 8,500 ms gives 1,500 < 2000 and exits; a
        // press at 11,000 after 8,500 gives 2,500, shows the toast again and restarts the window
        // from 11,000.
        if (time - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtil.show(this, getString(R.string.doublepress_exit));
            lastBackPressTime = time;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeViewModel = getViewModelProvider(new HomeViewModel.ViewModelFactory()).get(HomeViewModel.class);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getPresenter().setViewModel(homeViewModel);
        // The saved index exists only after recreation; a fresh launch starts at tab 0.
        selectedIndex = savedInstanceState != null && savedInstanceState.containsKey("index") ?
                savedInstanceState.getInt("index") : 0;
        homeViewModel.recordIndex(this, "home_config_1.json", selectedIndex);
        // Only a recreated activity pushes the restored tab to HomeFeature here; on a fresh start
        // no tab is applied at this point.
        if (savedInstanceState != null) {
            onFeatureSelected(null, selectedIndex);
        }
        // Adds or reuses the drawer fragment in R.id.frame_drawer before the drawer listener is
        // attached.
        initFilterDrawer();
        drawerLayout.addDrawerListener(new DrawerListener(this));
        // The grant callback runs later; onDenied does nothing, so no location updates start when
        // permission is refused.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(data -> {
                    // 已授予精确定位权限时开始定位
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        LocationCallback locationCallback = new LocationCallback(this);
                        // The manager, callback and listener live in static fields of LoginUtils
                        // so that onDestroy can later remove the updates this activity requested.
                        LoginUtils.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        LocationManager locationManager = LoginUtils.locationManager;
                        if (locationManager != null) {
                            // Updates are requested only if the network or GPS provider is on;
                            // with both off it only logs.
                            if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                                    && !LoginUtils.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                Log.d("LocationUtils", "无法定位，请打开定位服务");
                            } else {
                                // Storing the callback here is what onDestroy checks to decide
                                // whether this activity owns the running updates.
                                LoginUtils.locationCallback = locationCallback;
                                // The criteria ask for fine accuracy at low power, with no cost,
                                // speed, bearing or altitude; getBestProvider(criteria, true)
                                // returns only an enabled provider, or null, in which case nothing
                                // is requested.
                                Criteria criteria = new Criteria();
                                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                                criteria.setSpeedRequired(false);
                                criteria.setCostAllowed(false);
                                criteria.setBearingRequired(false);
                                criteria.setAltitudeRequired(false);
                                criteria.setPowerRequirement(Criteria.POWER_LOW);
                                String bestProvider = LoginUtils.locationManager.getBestProvider(criteria, true);
                                if (bestProvider != null) {
                                    LoginUtils.locationManager.getLastKnownLocation(bestProvider);
                                    // The listener is created once and reused by later instances
                                    // of this activity rather than replaced.
                                    if (LoginUtils.locationListener == null) {
                                        LoginUtils.locationListener = new LocationListener(null);
                                    }
                                    // Minimum interval of 3 ms and distance of 0 m, so updates are
                                    // held back by neither distance nor any real time gap.
                                    LoginUtils.locationManager.requestLocationUpdates(bestProvider, 3L, 0f,
                                            LoginUtils.locationListener);
                                }
                            }
                        }
                    }
                })
                .onDenied(data -> {
                })
                .start();
        // Below Android M permissions are granted at install, so install tracking runs at once;
        // otherwise it waits for onRequestPermissionsResult with request code 100, which tracks it
        // whatever the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            trackAppInstall();
        }
        // The isRegistered check keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The launching intent may itself carry a scheme deep link, handled after all setup above.
        handleSchemeIntent(getIntent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(LoginEvent event) {
        // The event's content is not read; login state comes from LoginUtils, and a logout does
        // nothing here.
        if (LoginUtils.isLogin()) { // 已登录
            try {
                final SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance();
                new AccountComponent.AccountUser(new MCacheImpl("cache_compat"));
                // Ties later analytics events to the logged-in user id; any exception is printed
                // and swallowed.
                sensorsDataAPI.login(LoginUtils.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from onCreate or from the permission result; JSON or SDK exceptions are printed and
     * swallowed, so a failed event never interrupts startup.
     */
    public final void trackAppInstall() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", "XXX");
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, int index) {
    }

    @Override
    public void onPopMoreSelected(String sourceActivity, String name) {
        // The name is only logged; the drawer opens and the filter is shown even when it is empty.
        if (!TextUtils.isEmpty(name)) {
            Logger.log("111111", "从Pop查看更多过来的 = " + name);
        }
        // Opening works despite LOCK_MODE_LOCKED_CLOSED because the lock blocks only user
        // gestures, not this call.
        drawerLayout.openDrawer(Gravity.RIGHT);
        if (null != filterDrawerFragment) {
            filterDrawerFragment.showFilter(sourceActivity, name);
        }
    }

    @Override
    public void onFeatureSelected(View tabView, int index) {
        // If the FeatureView has no feature yet, the index is neither applied nor stored in
        // selectedIndex.
        HomeFeature feature = ((FeatureView) findViewById(R.id.homeFeature)).getFeature();
        if (feature != null) {
            feature.setTab(index);
            selectedIndex = index;
        }
    }

    @Override
    public boolean onFeatureIntercept(View tabView, int index) {
        HomeFeature feature = ((FeatureView) findViewById(R.id.homeFeature)).getFeature();
        // The tab whose index equals HomeFeature's tab index needs login: when logged out, the
        // login flow starts with a callback holding the index, and returning true reports the
        // selection as intercepted.
        if (index == feature.getTabIndex()) {
            if (!LoginUtils.isLogin()) {
                LoginManager.getInstance().login(this, new MainLoginCallback(this, index));
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void receiverDrawerFilter(DrawerFilterEvent event) {
        if (drawerLayout == null) return;
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    private void initFilterDrawer() {
        filterDrawerFragment = (FilterDrawerFragment) getSupportFragmentManager().findFragmentByTag("filter_drawer");
        if (null == filterDrawerFragment) {
            Bundle bundle = new Bundle();
            filterDrawerFragment = new FilterDrawerFragment();
            filterDrawerFragment.setArguments(bundle);
        }
        // A new fragment is not yet added, so only then is it committed; commit is asynchronous,
        // so the fragment may not be attached right after this returns.
        if (filterDrawerFragment.isAdded() == false) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.frame_drawer, filterDrawerFragment, "filter_drawer");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void refreshFilter() {
        FilterDrawerHelper.refresh(this);
    }

    /**
     * Applies one index to both TabFeature and HomeFeature; unlike onFeatureSelected it leaves
     * selectedIndex unchanged, and any exception, such as one from a missing TabFeature, is
     * printed and swallowed.
     */
    public void selectTab(int tab) {
        try {
            TabFeature tabFeature = ((FeatureView) findViewById(R.id.tabFeature)).getFeature();
            tabFeature.setTab(tab);
            HomeFeature homeFeature = ((FeatureView) findViewById(R.id.homeFeature)).getFeature();
            if (homeFeature != null) {
                homeFeature.setTab(tab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The location updates this screen started end with it, and the static callback lets go
        // of it.
        if (LoginUtils.locationCallback != null && LoginUtils.locationCallback.activity == this) {
            if (LoginUtils.locationListener != null) {
                LoginUtils.locationManager.removeUpdates(LoginUtils.locationListener);
            }
            LoginUtils.locationCallback = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "index" extra selects tab 0.
        selectTab(intent.getIntExtra("index", 0));
        handleSchemeIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item records index 0 with its own config file; only action1 also posts a
        // TabSwitchCallback for the next frame, and any other id falls to home_config_3.json.
        switch (item.getItemId()) {
            case R.id.action1:
                Choreographer.getInstance().postFrameCallback(new TabSwitchCallback(this));
                Log.i("MainActivity", "action1");
                homeViewModel.recordIndex(this, "home_config_1.json", 0);
                break;
            case R.id.action2:
                Log.i("MainActivity", "action2");
                homeViewModel.recordIndex(this, "home_config_2.json", 0);
                break;
            default:
                Log.i("MainActivity", "action3");
                homeViewModel.recordIndex(this, "home_config_3.json", 0);
                break;
        }
        // The superclass result is returned after the click has been reported to SensorsData.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the READ_PHONE_STATE request from onCreate; grantResults is not
        // checked, so tracking runs even when denied.
        if (requestCode == 100) {
            trackAppInstall();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("index", selectedIndex);
    }

    /**
     * 处理包含 scheme 参数的Intent
     */
    public final void handleSchemeIntent(Intent intent) {
        // Example: a "scheme" extra whose URI gives a non-empty route path and has the query
        // a=1&b=2 navigates to that path with string extras a="1" and b="2"; a null extra or an
        // empty path does nothing.
        String schemeUrl = intent.getStringExtra("scheme");
        if (schemeUrl != null) {
            Uri schemeUri = Uri.parse(schemeUrl);
            String path = RP.getAppScheme(schemeUri);
            if (!TextUtils.isEmpty(path)) {
                Set<String> parameterNames = schemeUri.getQueryParameterNames();
                if (parameterNames != null) {
                    // The postcard comes from the RouterService builder, so every query extra is
                    // attached before navigation(this) starts the route.
                    Postcard postcard = ((RouterService) Router.get()).build(path).postcard;
                    for (String key : parameterNames) {
                        postcard.withString(key, schemeUri.getQueryParameter(key));
                    }
                    postcard.navigation(this);
                }
            }
        }
    }
}
