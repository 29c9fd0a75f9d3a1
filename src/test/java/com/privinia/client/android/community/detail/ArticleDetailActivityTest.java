/*
 * Robolectric tests that drive the community article detail screen from start to finish. Each test
 * opens ArticleDetailActivity through its router path with an article id and waits until the
 * fragment's loading view is gone. It then checks the fragment's views, the HTML last loaded into
 * its WebView, the JavaScript it evaluates, and the calls recorded by the rule's server. Some
 * tests rewrite the stored detail cache, point ApiClient.SERVER at a port with no service, or swap
 * RxJava's computation scheduler for a TestScheduler, so the @After hook resets RxJava plugins.
 * Opening the same id twice in one test exercises the cached-article path.
 */
package com.privinia.client.android.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privinia.client.nas.R;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.detail_js.DetailWebView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.core.base.network.ApiClient;
import c.A.DetailDataUtils;
import e.j.j.b.AccountComponent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import lib.shared.feature.main.community.detail.ArticleDetailFragment;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * The rule's server answers the screen's API requests and records each call, which the
     * assertions read back through callsTo and param.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @After
    public void resetRx() {
        // Removes the scheduler handler installed by the timeout test, so later tests run on real
        // schedulers.
        RxJavaPlugins.reset();
    }

    /**
     * Navigates through ARouter with the id as the extra and takes the intent Robolectric captured
     * as the next started activity. It builds the activity from that intent, so the extras arrive
     * as they would on a real launch. A null id is passed through as the extra.
     */
    private ActivityController<ArticleDetailActivity> open(String id) {
        ARouter.getInstance().build("/shequ/detail_shequ").withString("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
    }

    /**
     * Returns once the loading view is GONE. The tests use this as the end of a load, whether it
     * succeeded, failed or came from cache.
     */
    private static ArticleDetailFragment loaded(ActivityController<ArticleDetailActivity> controller) {
        ArticleDetailFragment fragment = controller.get().detailFragment;
        StubServerRule.waitFor(() -> fragment.loadingView.getVisibility() == View.GONE);
        return fragment;
    }

    /**
     * The article body is checked through the data of the WebView's last loadDataWithBaseURL call.
     */
    private static String page(ArticleDetailFragment fragment) {
        return shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Posts the action and its JSON params into the fragment's JavaScript bridge as the page's
     * script would. The following waitFor has an always-true condition, so it does not wait on any
     * state.
     */
    private static void event(ArticleDetailFragment fragment, String action, String params) {
        fragment.webViewClient.jsBridge.postMessage(action, params, null);
        StubServerRule.waitFor(() -> true);
    }

    /**
     * Port 1 on localhost is expected to refuse connections, so requests take the failure path.
     * The property stays set until a test puts the server URL back.
     */
    private static void offline() {
        System.setProperty(ApiClient.SERVER, "http://127.0.0.1:1");
    }

    @Test
    public void missingIdToastsAndFinishes() {
        // With no id, the activity shows the error toast and finishes during setup without
        // creating its fragment.
        ArticleDetailActivity activity = open(null).get();
        assertEquals("文章ID错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.detailFragment);
    }

    @Test
    public void loadsArticleWithAuthorBarAndCacheThenReusesCacheWithNewCounts() {
        ArticleDetailFragment fragment = loaded(open("1001"));
        // The detail request carries the routed id as article_id.
        assertEquals("1001", stub.server.callsTo("/v1/cms/shequ/article_detail").get(0).param("article_id"));
        assertTrue(page(fragment).contains("一、开箱"));
        assertTrue(page(fragment).contains("id='device_id'"));
        // The author header is placed inside the WebView rather than beside it.
        assertTrue(fragment.headerView.getParent() == fragment.webView);
        assertEquals("摄影老王", fragment.nicknameView.getText().toString());
        assertEquals(View.VISIBLE, fragment.authIconView.getVisibility());
        assertEquals(View.VISIBLE, fragment.indexView.getVisibility());
        assertEquals(View.VISIBLE, fragment.interactionContainer.getVisibility());
        assertEquals("赞 12", ((TextView) fragment.interactionFragment.getView().findViewById(R.id.tv_praise)).getText().toString());

        // The cache key here is "article" + id + "day". The stored JSON is edited to look like an
        // older copy, with a different body and a favorite_count of 2.
        DetailDataSaveBean cache = DetailDataUtils.loadDetailCache(fragment.accountHolder, "article1001day");
        JsonObject older = JsonParser.parseString(cache.getDetail_json()).getAsJsonObject();
        older.addProperty("favorite_count", "2");
        older.addProperty("html5_content", "<html><body>旧版</body></html>");
        cache.setDetail_json(older.toString());
        DetailDataUtils.saveDetailCache(fragment.accountHolder, cache);

        // On the second open the body comes from the edited cache, but the praise count still
        // reads 12. So the counts are refreshed from the network rather than taken from the cached
        // favorite_count.
        ArticleDetailFragment again = loaded(open("1001"));
        // The interaction fragment gets its info later than the page, so the test waits for it
        // before reading the count.
        StubServerRule.waitFor(() -> again.interactionFragment != null && again.interactionFragment.info != null);
        assertTrue(page(again).contains("旧版"));
        assertEquals("赞 12", ((TextView) again.interactionFragment.getView().findViewById(R.id.tv_praise)).getText().toString());
    }

    @Test
    public void anonymousArticleHidesAuthorForLoggedInReaderAndBarWhenNotShown() {
        // Storing a session makes the reader count as logged in. For article 1002 the author is
        // shown as anonymous and is not clickable, and the bar is hidden.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", Context.MODE_PRIVATE).edit()
                .putString("sess", "s900").putString("user_id", "900").commit();
        ArticleDetailFragment fragment = loaded(open("1002"));
        assertEquals("匿名用户", fragment.nicknameView.getText().toString());
        assertFalse(fragment.userLayout.isClickable());
        assertEquals(View.GONE, fragment.authIconView.getVisibility());
        assertEquals(View.GONE, fragment.indexView.getVisibility());
        assertEquals(View.GONE, fragment.interactionContainer.getVisibility());
    }

    @Test
    public void errorCodeToastsAndCloses() {
        // Id 9999 makes the server answer with an error code, and the activity toasts and
        // finishes.
        ActivityController<ArticleDetailActivity> controller = open("9999");
        StubServerRule.waitFor(() -> controller.get().isFinishing());
        assertEquals("文章不存在或已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestShowsFailurePageAndReloadLoads() {
        offline();
        ArticleDetailFragment fragment = loaded(open("1001"));
        assertEquals(View.VISIBLE, fragment.loadFailedView.getVisibility());
        // Restores the real server before tapping reload, so the retry can succeed.
        System.setProperty(ApiClient.SERVER, stub.server.url());
        fragment.getView().findViewById(R.id.btn_loadfailed_reload).performClick();
        // Reload hides the failure page at once, before its request has finished.
        assertEquals(View.GONE, fragment.loadFailedView.getVisibility());
        // The reload has ended once articleJson is set and the loading view is hidden.
        StubServerRule.waitFor(() -> fragment.articleJson != null && fragment.loadingView.getVisibility() == View.GONE);
        assertEquals("摄影老王", fragment.nicknameView.getText().toString());
    }

    @Test
    public void failedRequestShowsCachedArticle() {
        // The first open fills the cache. Finishing it before going offline leaves the cache as
        // the only source for the second open.
        loaded(open("1001")).getActivity().finish();
        offline();
        ArticleDetailFragment fragment = loaded(open("1001"));
        assertEquals(View.GONE, fragment.loadFailedView.getVisibility());
        // The cached body is shown, including its last section heading, and no failure page
        // appears.
        assertTrue(page(fragment).contains("三、总结"));
    }

    @Test
    public void noAnswerIn8SecondsShowsFailurePageUnlessThePageLoaded() {
        // With a TestScheduler as the computation scheduler, the 8-second timeout fires only when
        // the clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ArticleDetailFragment fragment = loaded(open("1001"));
        // The page reports that it finished before the timeout, so advancing 8 seconds leaves the
        // failure page hidden.
        fragment.webViewClient.onPageFinished(fragment.webView, DetailWebView.BASE_URL);
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        StubServerRule.waitFor(() -> true);
        assertEquals(View.GONE, fragment.loadFailedView.getVisibility());

        // A fresh load gets no page-finished report, so the same 8 seconds now show the failure
        // page.
        fragment.loadArticle();
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        StubServerRule.waitFor(() -> fragment.loadFailedView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void webEventsRouteFailAndPraise() {
        ArticleDetailFragment fragment = loaded(open("1001"));
        // direct_link opens HybridActivity with a URL that ends in the article id.
        event(fragment, "direct_link", "{}");
        Intent hybrid = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("com.privinia.core.zzhybrid.HybridActivity", hybrid.getComponent().getClassName());
        assertEquals("https://h5.service.example/go/1001", hybrid.getStringExtra("url"));

        // A praise_click of type take asks for the current state. The fragment answers by
        // evaluating JS with zan_status 0 and favorite_count 12.
        event(fragment, "praise_click", "{\"type\":\"take\"}");
        String js = shadowOf(fragment.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("peformAction(\"module_detail_common\",\"praise_click\","));
        assertTrue(js, js.contains("\"zan_status\":\"0\"") && js.contains("\"favorite_count\":\"12\""));

        TextView praise = fragment.interactionFragment.getView().findViewById(R.id.tv_praise);
        // Tapping the praise view selects it and pushes zan_status 1 to the page.
        praise.performClick();
        assertTrue(praise.isSelected());
        assertTrue(shadowOf(fragment.webView).getLastEvaluatedJavascript().contains("\"zan_status\":\"1\""));
        ((AccountComponent.ArticleStatus) new AccountComponent().getArticleStatus()).setPraised("1001", false);
        // Once the stored praise state for 1001 is cleared, a storage event makes the view follow
        // it and become unselected.
        event(fragment, "praise_click", "{\"type\":\"storage\"}");
        assertFalse(praise.isSelected());

        // A reported load failure shows the failure page.
        event(fragment, "webview_load_failed", null);
        assertEquals(View.VISIBLE, fragment.loadFailedView.getVisibility());

        // a failure reported after the page has closed changes nothing
        ActivityController<ArticleDetailActivity> closed = open("1001");
        ArticleDetailFragment gone = loaded(closed);
        closed.pause().stop().destroy();
        event(gone, "webview_load_failed", null);
        assertEquals(View.GONE, gone.loadFailedView.getVisibility());
    }

    @Test
    public void authorDataOfJsonNullHidesTheAuthorRow() {
        JsonObject article = null;
        // If no entry has article_id 1001, article stays null and the next line throws.
        for (com.google.gson.JsonElement item : StubServer.data("details").getAsJsonArray("articles")) {
            if ("1001".equals(item.getAsJsonObject().get("article_id").getAsString())) article = item.getAsJsonObject();
        }
        // Only the author block differs from a normal answer: user_data becomes JSON null.
        article.add("user_data", JsonNull.INSTANCE);
        // The lambda needs an effectively final variable, and article is reassigned inside the
        // loop.
        JsonObject answer = article;
        // Every detail request in this test gets the same edited object back.
        stub.server.route("/v1/cms/shequ/article_detail", call -> StubServer.ok(answer));
        ArticleDetailFragment fragment = loaded(open("1001"));
        assertTrue(page(fragment).contains("一、开箱"));
        assertEquals(View.GONE, fragment.nicknameView.getVisibility());
        assertFalse(fragment.userLayout.isClickable());
    }

    @Test
    public void indexEntryJumpsPageAndCloses() {
        ArticleDetailFragment fragment = loaded(open("1001"));
        // Tapping the index entry shows a dialog. Its root's first child holds the entry views.
        fragment.indexView.performClick();
        StubServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup entries = (ViewGroup) ((ViewGroup) fragment.indexDialog.getView()).getChildAt(0);
        // Child 4 starts another detail screen for id 2001.
        entries.getChildAt(4).performClick();
        assertEquals("2001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("id"));
        assertEquals("二、画质", ((TextView) entries.getChildAt(2)).getText().toString());
        // Child 2 is a heading. Clicking it calls fixedNav with 1 in the WebView, and then the
        // dialog closes.
        entries.getChildAt(2).performClick();
        assertEquals("javascript:fixedNav(1,'android')", shadowOf(fragment.webView).getLastLoadedUrl());
        StubServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readPositionIsSavedOnStopAndComesBackWithCache() {
        ActivityController<ArticleDetailActivity> controller = open("1001");
        ArticleDetailFragment fragment = loaded(controller);
        // The screen scrolls to 300 px, then stops. The stop saves the position into the cached
        // article.
        fragment.webView.scrollTo(0, 300);
        controller.pause().stop();

        ArticleDetailFragment again = loaded(open("1001"));
        // Reopening reads readPosition 300 from the cached JSON. The scroll is restored only once
        // the page reports that it finished.
        assertEquals(300, DetailDataUtils.getInt(again.articleJson, "readPosition"));
        again.webViewClient.onPageFinished(again.webView, DetailWebView.BASE_URL);
        assertEquals(300, again.webView.getScrollY());
    }
}
