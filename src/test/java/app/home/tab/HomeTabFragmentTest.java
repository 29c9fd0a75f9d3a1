package app.home.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.core.holderx.HolderAtlas;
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

import e.app.json.JsonUtils;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private ActivityController<FragmentActivity> controller;

    private HomeTabFragment open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeTabFragment fragment = HomeTabFragment.newInstance("1");
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @After
    public void close() {
        if (controller != null) controller.destroy();
    }

    /** Runs the main looper, its clock included (animations, delayed posts), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        StubServerRule.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private List<String> params(String name) {
        List<String> values = new ArrayList<>();
        for (StubServer.Call call : stub.server.callsTo("/v1/home/index_lists")) values.add(call.param(name));
        return values;
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.privinia.client.nas.R.id.tv_title)).getText().toString();
    }

    @Test
    public void openShowsEachRowThroughItsHolder() {
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.adapter.getSize() == 13);
        RecyclerView list = fragment.recyclerView;
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof BannerHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof SmallBannerHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof Holder12025);
        assertTrue(list.findViewHolderForAdapterPosition(3) instanceof Holder20001);
        assertTrue(list.findViewHolderForAdapterPosition(4) instanceof FilterViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(5) instanceof Holder22001);
        assertEquals("降噪耳机横评", text(list, 5));
        assertEquals("春季焕新", ((TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getText());
        assertEquals(View.VISIBLE, fragment.statusLayout.contentView.getVisibility());
        assertEquals("1", stub.server.callsTo("/v1/home/head").get(0).param("page_id"));
        assertEquals("1", params("page").get(0));
    }

    @Test
    public void failedRefreshShowsErrorPageWhoseRetryLoadsEmptyPage() {
        AtomicInteger calls = new AtomicInteger();
        stub.server.route("/v1/home/index_lists", call -> {
            if (calls.incrementAndGet() == 1) call.status = 500;
            return StubServer.ok(new ArrayList<>());
        });
        stub.server.route("/v1/home/head", call -> StubServer.ok(JsonParser.parseString("{\"rows\":[]}")));
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.statusLayout.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.statusLayout.contentView.getVisibility());

        fragment.statusLayout.retryButton.performClick();
        waitFor(() -> fragment.statusLayout.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(2, calls.get());
        assertEquals(View.GONE, fragment.statusLayout.errorView.getVisibility());
    }

    @Test
    public void endOfListLoadsNextPagesUntilEmptyAndPullRefreshStartsAgain() {
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.adapter.getSize() == 13 && idle(fragment));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> fragment.adapter.getSize() == 14 && idle(fragment));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> params("page").size() == 3 && idle(fragment));
        assertEquals("[1, 2, 3]", params("page").toString());
        assertFalse(fragment.refreshLayout.autoLoadMore());

        assertTrue(fragment.refreshLayout.autoRefresh());
        waitFor(() -> params("page").size() == 4 && fragment.adapter.getSize() == 13 && idle(fragment));
        assertEquals("1", params("page").get(3));
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> fragment.adapter.getSize() == 14);
    }

    private static boolean idle(HomeTabFragment fragment) {
        return fragment.refreshLayout.getState() == RefreshState.None;
    }

    @Test
    public void filterRowSticksAndChoosingAFilterReloadsTheFeedWithIt() {
        HomeTabFragment fragment = open();
        waitFor(() -> fragment.adapter.getSize() == 13);
        FrameLayout sticky = (FrameLayout) fragment.filterContainer;
        assertEquals(View.INVISIBLE, sticky.getVisibility());
        assertSame(fragment.recyclerView.findViewHolderForAdapterPosition(4), HomeTabFragment.findFilterViewHolder(fragment));

        fragment.recyclerView.scrollBy(0, 600);
        waitFor(() -> sticky.getVisibility() == View.VISIBLE);
        ViewGroup tabs = (ViewGroup) sticky.getChildAt(0);
        assertEquals("热门", ((TextView) tabs.getChildAt(2)).getText());

        // a one-page filter: no loading indicator and no next page
        tabs.getChildAt(2).performClick();
        waitFor(() -> params("filter").contains("hot") && fragment.adapter.getSize() == 7 && idle(fragment));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(fragment.refreshLayout.autoLoadMore());
        waitFor(() -> idle(fragment));
        assertEquals(2, params("page").size());

        FilterViewHolder row = HomeTabFragment.findFilterViewHolder(fragment);
        ((ViewGroup) (sticky.getVisibility() == View.VISIBLE ? tabs : row.container)).getChildAt(1).performClick();
        waitFor(() -> params("filter").contains("deal") && fragment.adapter.getSize() == 9 && idle(fragment));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        fragment.recyclerView.scrollToPosition(5);
        waitFor(() -> fragment.recyclerView.findViewHolderForAdapterPosition(5) != null);
        assertEquals("机械键盘史低", text(fragment.recyclerView, 5));
        assertEquals("deal", params("filter").get(2));
    }
}
