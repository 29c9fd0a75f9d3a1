/*
 * Robolectric tests for the home activity. Each test opens it through the /base/home route, builds
 * it from the captured intent and idles the main looper 500 ms. The tests cover the home view
 * pager against the tab views, login-gated tabs, back handling, the wiki filter drawer, location
 * updates, scheme links, the options menu and SensorsData tracking. Location permissions are
 * granted before each test. drawFrames draws the decor view repeatedly while advancing the clock,
 * so the drawer's slide animation can finish.
 */
package com.privinia.client.bjxq.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.nas.R;
import com.privinia.core.lego.widget.FeatureView;
import com.privinia.saas.login.data.UserBaseInfoBean;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.login.core.user.UserSession;
import app.home.tab.HomeFeature;
import app.kit.core.lego.tab.TabFeature;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void grantLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Gives work posted during setup or clicks 500 ms of main-looper time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Opens the home screen through its route, with an optional scheme link. */
    static ActivityController<MainActivity> open(String scheme) {
        Postcard postcard = ARouter.getInstance().build("/base/home");
        // A scheme extra is added only when one is given.
        if (scheme != null) {
            postcard.withString("scheme", scheme);
        }
        postcard.navigation(app());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // Checks that the route resolves to MainActivity before building it.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Draws the screen frame by frame, which moves the drawer's slide along. */
    static void drawFrames(MainActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size. A window that has not been laid out has zero
        // size, and createBitmap throws on that.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 20 ms, 1.2 s in all, with a draw after each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    static HomeFeature home(MainActivity activity) {
        return ((FeatureView) activity.findViewById(R.id.homeFeature)).getFeature();
    }

    static LinearLayout tabs(MainActivity activity) {
        return ((TabFeature) ((FeatureView) activity.findViewById(R.id.tabFeature)).getFeature()).tabBar;
    }

    static void assertTab(MainActivity activity, int index) {
        assertEquals(index, home(activity).viewPager.getCurrentItem());
        // The given tab must be the pager's current item and the only selected one of the first
        // three tab views.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == index, tabs(activity).getChildAt(i).isSelected());
        }
    }

    @Test
    public void opensWithHomeAndTabFeaturesAndKeepsTheTabAcrossRecreation() {
        ActivityController<MainActivity> controller = open(null);
        MainActivity activity = controller.get();
        assertEquals(3, home(activity).viewPager.getAdapter().getItemCount());
        assertEquals("首页", ((TextView) tabs(activity).getChildAt(0)).getText().toString());
        assertEquals("联系我们", ((TextView) tabs(activity).getChildAt(2)).getText().toString());
        assertTab(activity, 0);

        tabs(activity).getChildAt(1).performClick();
        assertTab(activity, 1);
        // After recreation the new activity still shows tab 1, so the selection survives.
        controller.recreate();
        idle();
        assertTab(controller.get(), 1);
    }

    @Test
    public void loginTabWhileLoggedOutStartsLoginThenSelectsTheTab() {
        MainActivity activity = open(null).get();
        tabs(activity).getChildAt(2).performClick();
        // While logged out, tab 2 starts the login activity for result and the selection stays at
        // 0.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ThirdPartyLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTab(activity, 0);

        ThirdPartyLoginActivity page = Robolectric.buildActivity(ThirdPartyLoginActivity.class, login).setup().get();
        StubServerRule.waitFor(page::isFinishing);
        // Feeding the login page's result back is what finally selects tab 2.
        shadowOf(activity).receiveResult(login, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        assertTab(activity, 2);
    }

    @Test
    public void loginTabWhileLoggedInSelectsAtOnceAndIndexIntentSelectsATab() {
        UserSession.saveSession(app(), "sess-1");
        ActivityController<MainActivity> controller = open(null);
        MainActivity activity = controller.get();
        tabs(activity).getChildAt(2).performClick();
        // With a saved session, tab 2 is selected at once, and the returned intent names no
        // component.
        assertNull(shadowOf(activity).getNextStartedActivityForResult().intent.getComponent());
        assertTab(activity, 2);

        // A new intent carrying index 1 switches to tab 1.
        controller.newIntent(new Intent().putExtra("index", 1));
        assertTab(activity, 1);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = open(null).get();
        // The first back press only toasts, and the second finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreInTheWikiFilterBarOpensTheDrawerWhoseChoiceReloadsTheWiki() {
        MainActivity activity = open(null).get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tabs(activity).getChildAt(1).performClick();
        LinearLayout brands = activity.findViewById(R.id.ll_brands);
        // Waits for three brands in the drawer and four children in the filter bar's brand
        // container, the last being the more entry.
        StubServerRule.waitFor(() -> brands.getChildCount() == 3 && activity.findViewById(R.id.brand_container) != null
                && ((LinearLayout) activity.findViewById(R.id.brand_container)).getChildCount() == 4);
        TextView more = (TextView) ((LinearLayout) activity.findViewById(R.id.brand_container)).getChildAt(3);
        assertEquals("更多", more.getText().toString());
        more.performClick();
        drawFrames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        // While open, the right drawer is unlocked. After confirming it closes and locks closed.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.RIGHT));
        assertEquals("筛选", ((TextView) activity.findViewById(R.id.tv_filter_title)).getText().toString());

        assertEquals("Beta", ((TextView) brands.getChildAt(1)).getText().toString());
        // Choosing brand Beta with prices 100 to 500 reloads the wiki list. The first call sends
        // offset 1, brand_ids 2 and the price range.
        brands.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_min_price)).setText("100");
        ((EditText) activity.findViewById(R.id.et_max_price)).setText("500");
        activity.findViewById(R.id.btn_confirm).performClick();
        drawFrames(activity);
        assertFalse(drawer.isDrawerVisible(Gravity.RIGHT));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.RIGHT));
        StubServerRule.waitFor(() -> !stub.server.callsTo("/v1/cms/baike/ajax_index_lists").isEmpty());
        StubServer.Call call = stub.server.callsTo("/v1/cms/baike/ajax_index_lists").get(0);
        // The params are joined into one string, so a single assert shows every mismatch at once.
        assertEquals("1|2|100|500", call.param("offset") + "|" + call.param("brand_ids") + "|"
                + call.param("min_price") + "|" + call.param("max_price"));
    }

    @Test
    public void locationFixesReachTheCallbackAndWithoutProvidersOnlyALogLine() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the screen only logs a message and sets no callback.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // Clears any static callback left by earlier tests.
        app.kit.account.login.util.LoginUtils.locationCallback = null;
        open(null);
        assertTrue(ShadowLog.getLogsForTag("LocationUtils").stream().anyMatch(l -> l.msg.equals("无法定位，请打开定位服务")));
        assertNull(app.kit.account.login.util.LoginUtils.locationCallback);

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<MainActivity> controller = open(null);
        MainActivity activity = controller.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // A simulated GPS fix reaches the static callback along with this activity and the fix's
        // latitude.
        shadowOf(manager).simulateLocation(fix);
        idle();
        assertSame(activity, app.kit.account.login.util.LoginUtils.locationCallback.activity);
        assertEquals(31.23, app.kit.account.login.util.LoginUtils.locationCallback.location.getLatitude(), 1e-9);

        // closing the screen ends its updates and lets go of its callback
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        assertNull(app.kit.account.login.util.LoginUtils.locationCallback);
    }

    @Test
    public void schemeLinkOpensItsRouteWithTheQueryAsExtras() {
        // The scheme's host and path route to SearchInputActivity, and each query parameter
        // becomes a string extra.
        MainActivity activity = open("privinia://search/common_search?keyword=phone&from=push").get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchInputActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("phone", started.getStringExtra("keyword"));
        assertEquals("push", started.getStringExtra("from"));
    }

    @Test
    public void menuAction1RecordsIndexZeroAndSwitchesToItOnTheNextFrame() {
        MainActivity activity = open(null).get();
        // RoboMenu gives the activity a menu to fill without a real action bar.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        tabs(activity).getChildAt(1).performClick();
        assertEquals(1, activity.selectedIndex);

        // action1 puts index 0 into the view model. The selection and the pager follow only after
        // the looper runs.
        activity.onOptionsItemSelected(menu.findItem(R.id.action1));
        idle();
        assertEquals(0, activity.homeViewModel.indexLiveData.getValue().optInt("index", -1));
        assertEquals(0, activity.selectedIndex);
        assertTab(activity, 0);
    }

    /** Records the install the app asks the SDK to track: the SDK itself tracks one per process, whatever test came first. */
    @Implements(SensorsDataAPI.class)
    public static class ShadowInstallTracking {
        /**
         * Set by the shadowed trackAppInstall, so the test can read the properties the app passed.
         */
        static JSONObject properties;

        @Implementation
        protected void trackAppInstall(JSONObject properties) {
            ShadowInstallTracking.properties = properties;
        }
    }

    @Test
    @Config(shadows = ShadowInstallTracking.class, instrumentedPackages = "com.sensorsdata.analytics.android.sdk")
    public void loginEventLogsTheUserIntoSensorsAndPhoneStateAnswerTracksTheInstall() {
        MainActivity activity = open(null).get();
        // Saving a session and account while the screen is open acts as a login, which sets
        // SensorsData's login id to the account id.
        UserSession.saveSession(app(), "sess-1");
        UserBaseInfoBean user = new UserBaseInfoBean();
        user.user_privinia_id = "10001";
        UserSession.saveAccount(user);
        StubServerRule.waitFor(() -> "10001".equals(SensorsDataAPI.sharedInstance().getLoginId()));

        // The screen asked for READ_PHONE_STATE. Even after a denial it tracks the install, with
        // the DownloadChannel property checked below.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("XXX", ShadowInstallTracking.properties.optString("DownloadChannel"));
    }
}
