/*
 * Tests the wiki tab of the main screen and the series screen it leads to, against the per-test
 * stub server. open() uses HomeTabFragmentTest helpers to launch MainActivity, clicks the second
 * tab and returns that page's WikiFragment. Every controller goes into a list, which close()
 * destroys after each test. The fragment loads an index list and, separately, the brands for its
 * FilterFragment. Paging, refresh and filter reloads are checked through the recorded calls to
 * FILTERED, and their offset, order, brand_ids and price params.
 */
package wiki.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privinia.client.bjxq.main.MainActivity;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.nas.R;
import com.privinia.core.lego.widget.FeatureView;
import com.privinia.zzkit.holders.Holder27001;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.home.tab.HomeTabFragmentTest;
import app.kit.core.lego.tab.TabFeature;
import e.app.kit.event.DrawerFilterEvent;
import e.app.kit.filter.ui.FilterFragment;
import io.reactivex.plugins.RxJavaPlugins;
import stubs.server.StubServer;
import testsupport.StubServerRule;
import wiki.series.SeriesActivity;

@RunWith(RobolectricTestRunner.class)
public class WikiFragmentTest {

    /**
     * Path of the reloads after the first index list; filtered() returns its recorded calls in
     * order.
     */
    private static final String FILTERED = "/v1/cms/baike/ajax_index_lists";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Holds the main-screen controllers from open() and the series controllers, so close() can
     * destroy each one after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    private WikiFragment open() {
        ActivityController<MainActivity> controller = HomeTabFragmentTest.openHome();
        controllers.add(controller);
        ((TabFeature) ((FeatureView) controller.get().findViewById(R.id.tabFeature)).getFeature()).tabBar.getChildAt(1).performClick();
        return HomeTabFragmentTest.page(controller.get(), 1);
    }

    @After
    public void close() {
        for (ActivityController<?> controller : controllers) controller.destroy();
    }

    /**
     * Each poll also advances the main looper clock by 50 ms, so messages posted with a delay
     * become due and run; plain idle() runs only what is already due.
     */
    static void waitFor(BooleanSupplier condition) {
        StubServerRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private List<StubServer.Call> filtered() {
        return stub.server.callsTo(FILTERED);
    }

    /**
     * RefreshState.None means the layout is neither refreshing nor loading more, so a load has
     * fully ended.
     */
    private static boolean idle(WikiFragment fragment) {
        return fragment.refreshLayout.getState() == RefreshState.None;
    }

    /**
     * The row at that position must already be bound and be a Holder27001; otherwise the cast or
     * the call fails.
     */
    private static String title(RecyclerView list, int position) {
        return ((Holder27001) list.findViewHolderForAdapterPosition(position)).title.getText().toString();
    }

    /**
     * Every child of the container is read as a TextView, in order.
     */
    private static List<String> tabs(View bar, int id) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = bar.findViewById(id);
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    private static View tab(WikiFragment fragment, int id, int index) {
        return ((ViewGroup) fragment.getView().findViewById(id)).getChildAt(index);
    }

    @Test
    public void openLoadsIndexListThenBrandsIntoTheFilterBar() {
        WikiFragment fragment = open();
        // Waiting for child views as well as the item count makes sure row 0 has a bound holder
        // before title() reads it.
        waitFor(() -> fragment.adapter.getItemCount() == 4 && fragment.recyclerView.getChildCount() > 0);
        assertEquals("Alpha X1 手机", title(fragment.recyclerView, 0));
        // The index request and, below, the brand request both send page_id 7.
        assertEquals("7", stub.server.callsTo("/v1/cms/baike/index_lists").get(0).param("page_id"));
        FilterFragment filter = (FilterFragment) fragment.getChildFragmentManager().findFragmentByTag("filter");
        assertEquals("[综合, 价格升序, 价格降序]", tabs(filter.getView(), R.id.sort_container).toString());
        // Brands arrive after the list; four tabs means three brand names plus one trailing extra
        // entry.
        waitFor(() -> filter.brandContainer.getChildCount() == 4);
        assertEquals("[Alpha, Beta, Gamma, 更多]", tabs(filter.getView(), R.id.brand_container).toString());
        assertEquals("7", stub.server.callsTo("/v1/cms/baike/sort_brand").get(0).param("page_id"));
    }

    @Test
    public void failedBrandListKeepsTheListWithoutBrandsAndLeavesNoErrorUnhandled() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected, so the test can show that none
        // escaped.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        stub.server.route("/v1/cms/baike/sort_brand", call -> {
            call.status = 502;
            return "bad gateway";
        });
        WikiFragment fragment = open();
        waitFor(() -> fragment.adapter.getItemCount() == 4 && stub.server.callsTo("/v1/cms/baike/sort_brand").size() == 1);
        // An extra second of looper time gives a late error from the failed brand call the chance
        // to surface before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FilterFragment filter = (FilterFragment) fragment.getChildFragmentManager().findFragmentByTag("filter");
        assertEquals(0, filter.brandContainer.getChildCount());
        assertEquals("[]", unhandled.toString());
    }

    @Test
    public void failedFirstLoadShowsErrorPageWhoseRetryReloadsAnEmptyList() {
        AtomicInteger calls = new AtomicInteger();
        // The first call fails with a 502; later calls succeed with no rows and no filters, so the
        // retry leads to the empty view.
        stub.server.route("/v1/cms/baike/index_lists", call -> {
            if (calls.incrementAndGet() == 1) {
                call.status = 502;
                return "bad gateway";
            }
            return "{\"error_code\":0,\"error_msg\":\"\",\"data\":{\"zz_content\":{\"list\":{\"rows\":[]},\"filter\":[]}}}";
        });
        WikiFragment fragment = open();
        waitFor(() -> fragment.statusLayout.errorView.getVisibility() == View.VISIBLE);
        fragment.statusLayout.retryButton.performClick();
        waitFor(() -> fragment.statusLayout.emptyView.getVisibility() == View.VISIBLE);
        // Exactly two loads happen: the failed first load and the one triggered by retry.
        assertEquals(2, calls.get());
    }

    @Test
    public void pagingLoadsNextOffsetsUntilEmptyAndRefreshRestartsAtPageOne() {
        WikiFragment fragment = open();
        StubServerRule.waitFor(() -> fragment.adapter.getItemCount() == 4);
        // One second lets the first refresh settle before scrolling to the end starts an automatic
        // load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idle(fragment));
        HomeTabFragmentTest.scrollToEnd(fragment.recyclerView);
        // Trace: the index list gives 4 rows, the FILTERED call with offset 2 adds 4 for 8, and
        // the next call adds 1 for 9. The third call, with offset 4, returns nothing, after which
        // autoLoadMore returns false. Offsets count pages from 1.
        waitFor(() -> fragment.adapter.getItemCount() == 8 && idle(fragment));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> fragment.adapter.getItemCount() == 9 && idle(fragment));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> filtered().size() == 3 && idle(fragment));
        assertFalse(fragment.refreshLayout.autoLoadMore());
        assertEquals("2", filtered().get(0).param("offset"));
        assertEquals("4", filtered().get(2).param("offset"));

        // Refresh also goes through FILTERED, with offset 1, and replaces the nine rows with the
        // first four; load-more works again afterwards and gives eight.
        assertTrue(fragment.refreshLayout.autoRefresh());
        waitFor(() -> filtered().size() == 4 && fragment.adapter.getItemCount() == 4 && idle(fragment));
        assertEquals("1", filtered().get(3).param("offset"));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> fragment.adapter.getItemCount() == 8);
    }

    @Test
    public void sortBrandAndDrawerFiltersReloadWithThemAndOtherActivitiesAreIgnored() {
        WikiFragment fragment = open();
        // The brand container is looked up on every poll because it only fills once the brand
        // reply has arrived.
        waitFor(() -> fragment.getView().findViewById(R.id.brand_container) != null && idle(fragment)
                && ((ViewGroup) fragment.getView().findViewById(R.id.brand_container)).getChildCount() == 4);
        // Sort tab 1 reloads from offset 1 with order price_asc, and the first row changes to the
        // stub's lowest-priced item.
        tab(fragment, R.id.sort_container, 1).performClick();
        waitFor(() -> filtered().size() == 1 && idle(fragment));
        assertEquals("price_asc", filtered().get(0).param("order"));
        assertEquals("1", filtered().get(0).param("offset"));
        assertEquals("Gamma 音箱 Mini", title(fragment.recyclerView, 0));

        // Brand tab 1 reloads with brand_ids 2, giving three rows.
        tab(fragment, R.id.brand_container, 1).performClick();
        waitFor(() -> filtered().size() == 2 && fragment.adapter.getItemCount() == 3 && idle(fragment));
        assertEquals("2", filtered().get(1).param("brand_ids"));
        assertEquals("Beta 手机 Lite", title(fragment.recyclerView, 0));

        MainActivity activity = (MainActivity) fragment.getActivity();
        // An event that names another activity class must be ignored: the call count goes only
        // from 2 to 3, and that call comes from the drawer confirm below.
        EventBus.getDefault().post(new DrawerFilterEvent("other.Activity", "3", "", ""));
        // The extra brand entry opens MainActivity's drawer. Choosing its first brand and a 500 to
        // 2000 price range, then confirming, gives one reload with brand 1, that range and the
        // earlier price_asc order.
        tab(fragment, R.id.brand_container, 3).performClick();
        ((ViewGroup) activity.findViewById(R.id.ll_brands)).getChildAt(0).performClick();
        ((TextView) activity.findViewById(R.id.et_min_price)).setText("500");
        ((TextView) activity.findViewById(R.id.et_max_price)).setText("2000");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> filtered().size() == 3 && fragment.adapter.getItemCount() == 2 && idle(fragment));
        StubServer.Call drawer = filtered().get(2);
        assertEquals("1|500|2000|price_asc", drawer.param("brand_ids") + "|" + drawer.param("min_price") + "|"
                + drawer.param("max_price") + "|" + drawer.param("order"));
        assertEquals("Alpha 耳机 Air", title(fragment.recyclerView, 0));

        // a non-zero error_code ends the refresh and keeps the list
        EventBus.getDefault().post(new DrawerFilterEvent(MainActivity.class.getName(), "1", "abc", ""));
        // Only the call count and the end of the refresh are awaited, because the list must not
        // change.
        waitFor(() -> filtered().size() == 4 && idle(fragment));
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, fragment.statusLayout.contentView.getVisibility());
    }

    @Test
    public void searchIconOpensSearchInputOnTheGoodsTab() {
        WikiFragment fragment = open();
        fragment.getView().findViewById(R.id.search).performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SearchInputActivity.class.getName(), intent.getComponent().getClassName());
        // The search screen is told to open on tab index 1.
        assertEquals(1, intent.getIntExtra("index", -1));
    }

    /**
     * Builds a SeriesActivity directly with id and brand_id extras, and registers its controller
     * for cleanup.
     */
    private SeriesActivity series(String id, String brandId) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SeriesActivity.class)
                .putExtra("id", id).putExtra("brand_id", brandId);
        ActivityController<SeriesActivity> controller = Robolectric.buildActivity(SeriesActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void rowTapOpensItsSeriesWhichPagesUntilEmpty() {
        WikiFragment fragment = open();
        waitFor(() -> fragment.recyclerView.getChildCount() > 0);
        // Tapping row 0 starts SeriesActivity with that row's id "101".
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));

        ActivityController<SeriesActivity> controller = Robolectric.buildActivity(SeriesActivity.class, intent).setup();
        controllers.add(controller);
        SeriesActivity activity = controller.get();
        // The first page gives 3 items and the second adds 2 for 5. The third series call returns
        // nothing, after which autoLoadMore returns false. The joined assertion checks brand_id 1
        // on the first call, and pages 2 and 3 on the next two.
        waitFor(() -> activity.items.size() == 3 && activity.refreshLayout.getState() == RefreshState.None);
        assertTrue(activity.refreshLayout.autoLoadMore());
        waitFor(() -> activity.items.size() == 5 && activity.refreshLayout.getState() == RefreshState.None);
        assertEquals("X1 青春版", activity.items.get(4).name);
        assertTrue(activity.refreshLayout.autoLoadMore());
        waitFor(() -> stub.server.callsTo("/v1/cms/baike/series").size() == 3 && activity.refreshLayout.getState() == RefreshState.None);
        assertFalse(activity.refreshLayout.autoLoadMore());
        assertEquals("1|1|2|3", "1|" + stub.server.callsTo("/v1/cms/baike/series").get(0).param("brand_id") + "|"
                + stub.server.callsTo("/v1/cms/baike/series").get(1).param("page") + "|" + stub.server.callsTo("/v1/cms/baike/series").get(2).param("page"));

        // a first page with no next level is the whole list
        SeriesActivity whole = series("102", "2");
        // Two items arrive and load-more is refused straight away.
        waitFor(() -> whole.items.size() == 2 && whole.refreshLayout.getState() == RefreshState.None);
        assertFalse(whole.refreshLayout.autoLoadMore());
    }

    @Test
    public void seriesFailureShowsEmptyOnFirstPageAndToastsOnLaterPages() {
        // An unknown series id makes the first page fail, which shows the empty view.
        SeriesActivity missing = series("999", "1");
        waitFor(() -> missing.statusLayout.emptyView.getVisibility() == View.VISIBLE);

        SeriesActivity activity = series("101", "1");
        waitFor(() -> activity.items.size() == 3 && activity.refreshLayout.getState() == RefreshState.None);
        // After the first page, the route is replaced with a 500, so the next page fails with a
        // toast while the three loaded items stay.
        stub.server.route("/v1/cms/baike/series", call -> {
            call.status = 500;
            return "";
        });
        assertTrue(activity.refreshLayout.autoLoadMore());
        waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, activity.items.size());
    }
}
