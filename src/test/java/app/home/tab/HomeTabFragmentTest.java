/*
 * Drives the first page of the home screen's pager against the rule's server. It checks the feed
 * list, the error and empty states, paging, the sticky filter row, the login guide, the search bar
 * and the atlas that maps row types to holders and beans. openHome starts MainActivity through its
 * route with permissions granted, and page waits for the pager and the page's view, then clears
 * the started activities. waitFor advances the main looper in 50 ms steps until a condition holds.
 * The tests read request parameters back through params and row holders through holder, which
 * scrolls first because a RecyclerView only holds holders for rows that are laid out.
 */
package app.home.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.privinia.client.bjxq.main.MainActivity;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.nas.R;
import com.privinia.core.holderx.HolderAtlas;
import com.privinia.core.lego.widget.FeatureView;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;
import com.privinia.zzkit.bean.Feed25015Bean;
import com.privinia.zzkit.holders.BannerHolder;
import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.Holder12025;
import com.privinia.zzkit.holders.Holder20001;
import com.privinia.zzkit.holders.Holder22001;
import com.privinia.zzkit.holders.Holder220011;
import com.privinia.zzkit.holders.SmallBannerHolder;
import com.privinia.zzkit.holders.ViewHolderBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.home.main.HomePagerAdapter;
import e.app.json.JsonUtils;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<MainActivity> controller;

    /** Opens the home screen the way the app does (its route), location and phone state granted. */
    public static ActivityController<MainActivity> openHome() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its set-up finds these permissions already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Navigating through the router only records a started intent; the activity is then built
        // from that intent, so it gets the component and extras the route sets.
        ARouter.getInstance().build("/base/home").navigation(app);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The page of the home screen's pager, once its view is there. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int index) {
        FeatureView home = activity.findViewById(R.id.homeFeature);
        // The feature and its pager may not exist right after setup, so the test waits for both
        // before reading the pager's adapter.
        waitFor(() -> home.getFeature() != null && ((HomeFeature) home.getFeature()).viewPager != null);
        Fragment page = ((HomePagerAdapter) ((HomeFeature) home.getFeature()).viewPager.getAdapter()).fragments.get(index);
        waitFor(() -> page.getView() != null);
        // Empties the queue of started activities, so a later getNextStartedActivity in a test
        // sees only starts caused by that test's own actions.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // starts of the screen's own set-up are not the page's
        }
        return (T) page;
    }

    private HomeTabFragment open() {
        controller = openHome();
        return page(controller.get(), 0);
    }

    @After
    public void close() {
        // Destroys only when a test opened the screen; the atlas test never does.
        if (controller != null) controller.destroy();
    }

    /** Runs the main looper, its clock included (animations, delayed posts), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        StubServerRule.waitFor(() -> {
            // Each pass moves the looper's clock forward 50 ms, so delayed posts and animations
            // due by then run; a condition that depends on them would otherwise never come true.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private List<String> params(String name) {
        List<String> values = new ArrayList<>();
        // One value for each recorded feed request, in request order, so index 0 belongs to the
        // first load and index 1 to the next.
        for (StubServer.Call call : stub.server.callsTo("/v1/home/index_lists")) values.add(call.param(name));
        return values;
    }

    /** The holder at the position, scrolled into view. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout; the holder exists once the looper has run that
        // layout, hence the wait.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) holder(list, position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void openShowsEachRowThroughItsHolder() {
        HomeTabFragment fragment = open();
        // Thirteen rows make the first page of the server's default feed; the positions checked
        // below follow that order.
        waitFor(() -> fragment.adapter.getSize() == 13);
        RecyclerView list = fragment.recyclerView;
        assertTrue(holder(list, 0) instanceof BannerHolder);
        assertTrue(holder(list, 1) instanceof SmallBannerHolder);
        assertTrue(holder(list, 2) instanceof Holder12025);
        assertTrue(holder(list, 3) instanceof Holder20001);
        assertTrue(holder(list, 4) instanceof FilterViewHolder);
        assertTrue(holder(list, 5) instanceof Holder22001);
        assertEquals("降噪耳机横评", text(list, 5));
        // The banner's first child shows its first title.
        assertEquals("春季焕新", ((TextView) ((ViewGroup) holder(list, 0).itemView).getChildAt(0)).getText());
        assertEquals(View.VISIBLE, fragment.statusLayout.contentView.getVisibility());
        assertEquals("1", stub.server.callsTo("/v1/home/head").get(0).param("page_id"));
        assertEquals("1", params("page").get(0));
    }

    @Test
    public void failedRefreshShowsErrorPageWhoseRetryLoadsEmptyPage() {
        AtomicInteger calls = new AtomicInteger();
        // Only the first feed request fails with status 500, and later ones succeed with an empty
        // array; head returns no rows, so after the retry nothing fills the list.
        stub.server.route("/v1/home/index_lists", call -> {
            if (calls.incrementAndGet() == 1) call.status = 500;
            return StubServer.ok(new ArrayList<>());
        });
        stub.server.route("/v1/home/head", call -> StubServer.ok(JsonParser.parseString("{\"rows\":[]}")));
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.statusLayout.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.statusLayout.contentView.getVisibility());

        // The retry sends a second feed request; a count of 2 shows that exactly one retry ran.
        fragment.statusLayout.retryButton.performClick();
        waitFor(() -> fragment.statusLayout.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(2, calls.get());
        assertEquals(View.GONE, fragment.statusLayout.errorView.getVisibility());
    }

    @Test
    public void endOfListLoadsNextPagesUntilEmptyAndPullRefreshStartsAgain() {
        HomeTabFragment fragment = open();
        // The plain wait runs no clock; the one-second idle after it lets the refresh layout's
        // animations finish, so its state is back to None.
        StubServerRule.waitFor(() -> fragment.adapter.getSize() == 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idle(fragment));
        // A real drag rather than scrollToPosition, so the refresh layout sees the pull past the
        // end and starts load-more.
        scrollToEnd(fragment.recyclerView);
        // Page 2 brings one more row, so the list grows from 13 to 14.
        waitFor(() -> fragment.adapter.getSize() == 14 && idle(fragment));
        assertEquals("2", params("page").get(1));
        // Load-more is still accepted and fetches page 3; page 3 adds no rows, and once it is
        // handled autoLoadMore returns false.
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> params("page").size() == 3 && idle(fragment));
        assertEquals("[1, 2, 3]", params("page").toString());
        assertFalse(fragment.refreshLayout.autoLoadMore());

        // A pull refresh starts again from page 1: the fourth request is page 1, the list goes
        // back to 13 rows and load-more is accepted again, bringing back the 14th row.
        assertTrue(fragment.refreshLayout.autoRefresh());
        waitFor(() -> params("page").size() == 4 && fragment.adapter.getSize() == 13 && idle(fragment));
        assertEquals("1", params("page").get(3));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> fragment.adapter.getSize() == 14);
    }

    /** Drags a finger up over the list, well past its end. */
    public static void scrollToEnd(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 100; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 100, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 1010, MotionEvent.ACTION_UP, x, y - 10000, 0));
    }

    private static boolean idle(HomeTabFragment fragment) {
        // None means that neither a refresh nor a load-more is running.
        return fragment.refreshLayout.getState() == RefreshState.None;
    }

    @Test
    public void filterRowSticksAndChoosingAFilterReloadsTheFeedWithIt() {
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.adapter.getSize() == 13);
        ViewGroup sticky = fragment.filterContainer;
        // The sticky copy of the filter row stays invisible while the row at position 4 of the
        // list is on screen.
        assertEquals(View.INVISIBLE, sticky.getVisibility());
        assertSame(fragment.recyclerView.findViewHolderForAdapterPosition(4), HomeTabFragment.findFilterViewHolder(fragment));

        // Scrolling 600 pixels moves position 4 off screen, which is expected to make the sticky
        // copy visible.
        fragment.recyclerView.scrollBy(0, 600);
        waitFor(() -> sticky.getVisibility() == View.VISIBLE);
        ViewGroup tabs = (ViewGroup) sticky.getChildAt(0);
        assertEquals("热门", ((TextView) tabs.getChildAt(2)).getText());

        // a one-page filter: no loading indicator and no next page
        tabs.getChildAt(2).performClick();
        waitFor(() -> params("filter").contains("hot") && fragment.adapter.getSize() == 7 && idle(fragment));
        assertNull(ShadowDialog.getLatestDialog());
        // Load-more is accepted, but no further feed request follows because this filter fits in
        // one page, so the count stays at two: the first load and the filter load.
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> idle(fragment));
        assertEquals(2, params("page").size());

        FilterViewHolder row = HomeTabFragment.findFilterViewHolder(fragment);
        (sticky.getVisibility() == View.VISIBLE ? tabs : row.container).getChildAt(1).performClick();
        waitFor(() -> params("filter").contains("deal") && fragment.adapter.getSize() == 9 && idle(fragment));
        // This filter does create a loading dialog, unlike the first one, and the dialog must be
        // closed once loading ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        holder(fragment.recyclerView, 5);
        assertEquals("机械键盘史低", text(fragment.recyclerView, 5));
        // Filter values are listed in request order, so index 2 is the third feed request.
        assertEquals("deal", params("filter").get(2));
    }

    @Test
    public void loginGuideShowsToLoggedOutUserStartsLoginAndHidesAfterLogin() {
        HomeTabFragment fragment = open();
        // No session is saved when the screen opens, so the guide is shown.
        assertEquals(View.VISIBLE, fragment.loginGuide.getVisibility());
        assertEquals("欢迎来到Privinia", fragment.guideTitle.getText().toString());
        fragment.loginGuide.performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ThirdPartyLoginActivity.class.getName(), login.getComponent().getClassName());

        // The guide is expected to change only after the activity goes through stop, restart and
        // resume, so the lifecycle is cycled after saving the session.
        app.common.login.core.user.UserSession.saveSession(controller.get(), "sess-1");
        controller.pause().stop().restart().start().resume();
        assertEquals(View.GONE, fragment.loginGuide.getVisibility());
    }

    @Test
    public void searchBarOpensSearchInput() {
        HomeTabFragment fragment = open();
        assertEquals("请输入关键词", ((TextView) fragment.getView().findViewById(R.id.tvSearch)).getText().toString());
        fragment.getView().findViewById(R.id.search).performClick();
        assertEquals(SearchInputActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void atlasMapsRowTypesToHoldersAndBeansAndUnknownTypesToEmptyRows() {
        assertEquals(Holder12025.class, HolderAtlas.holderClass(12025));
        assertEquals(Holder220011.class, HolderAtlas.holderClass(220011));
        assertEquals(FilterViewHolder.class, HolderAtlas.holderClass(3));
        // Gson with the JsonUtils adapter factory picks each row's bean class from its zz_type.
        // 220011 becomes a Wrapper22001 that holds its fields in bean, 25015 becomes a
        // Feed25015Bean and small_banner a SmallBannerBean. The unknown type 31337 stays a plain
        // ViewHolderBean.
        List<ViewHolderBean> rows = new GsonBuilder().registerTypeAdapterFactory(new JsonUtils.AdapterFactory()).create()
                .fromJson("[{\"zz_type\":\"220011\",\"title\":\"t\",\"author\":\"a\"},{\"zz_type\":\"25015\",\"title\":\"u\"},"
                        + "{\"zz_type\":\"small_banner\",\"titles\":[\"b\"]},{\"zz_type\":\"31337\",\"title\":\"v\"}]",
                        new ViewHolderListTypeToken(null).getType());
        Holder22001.Wrapper22001 variant = (Holder22001.Wrapper22001) rows.get(0);
        assertEquals("220011", variant.zz_type);
        assertEquals("a", variant.bean.author);
        assertEquals("u", ((Feed25015Bean) rows.get(1)).title);
        assertEquals("b", ((SmallBannerHolder.SmallBannerBean) rows.get(2)).titles.get(0));
        assertEquals(ViewHolderBean.class, rows.get(3).getClass());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // An unknown type gets a holder over a bare View, and binding a plain bean to it must not
        // throw.
        RecyclerView.ViewHolder unknown = HolderAtlas.create(parent, 31337);
        assertEquals(View.class, unknown.itemView.getClass());
        HolderAtlas.bind(unknown, rows.get(3));
        // Type 220011 gets a Holder22001, and binding the wrapper puts the inner bean's title into
        // the holder's title view.
        Holder22001 holder = (Holder22001) HolderAtlas.create(parent, 220011);
        HolderAtlas.bind(holder, variant);
        assertEquals("t", holder.title.getText().toString());
    }
}
