/*
 * Shows a long-form article as HTML in a web view, with a native banner header, an author row, a
 * table-of-contents button and an optional bottom interaction bar. onCreate reads the article id,
 * onViewCreated wires the views, and onActivityCreated builds the cache key and calls loadArticle.
 * loadArticle starts an 8-second failure timer and requests the article; onArticleLoaded either
 * stores fresh data or merges new counts into the locally cached copy, and renderArticle then
 * builds the web view client and loads the HTML. articleJson and cachedData are shared across
 * these steps: onStop writes the scroll offset into the cache, and the next fresh load carries it
 * forward as readPosition. Subclasses supply header-click handling and extra HTML appended to the
 * page.
 */
package e.j.d.g;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.A.DetailDataUtils;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.detail_js.DetailWebView;
import com.privinia.core.detail_js.DetailWebViewClient;
import com.privinia.core.detail_long_article.HeaderView;
import com.privinia.core.detail_long_article.R;
import com.privinia.core.utilebar.bean.ItemBean;

import e.j.b.c.a.ImageLoader;
import e.j.b.d.WebViewCleaner;
import e.j.b.d.a.c.JsBridgeImpl;
import e.j.d.c.AccountHolder;
import e.j.d.f.a.ArticleActionListener;
import e.j.d.f.a.WebEventListener;
import e.j.d.g.a.ArticleIndexDialog;
import e.j.d.g.a.DetailScrollListener;
import e.j.d.o.b.c.BottomBarFragment;
import e.j.d.o.b.c.InteractionData;
import e.j.d.o.b.c.InteractionHelper;
import e.j.d.o.b.c.InteractionHost;
import e.j.h.a.h.UserSession;
import e.j.i.ToastUtil;
import e.j.i.b.CommonUtils;
import e.j.j.b.AccountComponent;
import e.j.j.b.ApiClient;
import e.j.j.b.DetailRouterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 长文详情页
 */
public abstract class ArticleDetailFragment
        extends ArticleBaseFragment
        implements View.OnClickListener,
        WebEventListener,
        ArticleActionListener,
        DetailScrollListener,
        BottomBarFragment.InteractionBarListener,
        InteractionHost {

    /**
     * Read from the "articleId" argument in onCreate and null if no arguments were given; it is
     * used in the request parameters, the cache key and the praise and collect lookups.
     */
    public String articleId;

    public View loadingView;
    public RelativeLayout loadFailedView;
    public TextView nicknameView;
    public ImageView avatarView;
    public LinearLayout userLayout;
    public ImageView authIconView;
    public TextView indexView;
    public HeaderView headerView;

    /**
     * Created anew by each renderArticle call; sendPraise needs it and its JS bridge to exist.
     */
    public DetailWebView webView;
    public DetailWebViewClient webViewClient;
    /**
     * The last cache entry loaded or saved; onStop persists the read position only while this is
     * non-null.
     */
    public DetailDataSaveBean cachedData;
    public BottomBarFragment interactionFragment;
    public View interactionContainer;
    /**
     * The 8-second failure timer. It is cancelled only by the webview_load_finished event, by a
     * new loadArticle call, or in onDestroy.
     */
    public io.reactivex.disposables.Disposable requestDisposable;
    /**
     * The in-flight article request, disposed before each new request and on destroy.
     */
    public io.reactivex.disposables.Disposable articleDisposable;
    public ArticleIndexDialog indexDialog;

    /**
     * Last vertical scroll offset reported by onScrolled, saved as readPosition when the fragment
     * stops.
     */
    public int scrollY;
    /**
     * Set in onActivityCreated to "article" + id + "day", so id 123 gives "article123day".
     */
    public String cacheKey;
    /**
     * Banner height computed at view creation; onConfigurationChanged compares the new height
     * against it.
     */
    public int headerHeight = 0;

    public int getLayoutId() {
        return R.layout.fragment_detail_long;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {

        contentView.setOnTouchListener(this);
        com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(this, contentView, savedInstanceState);
        this.headerView = new HeaderView(getContext());
        if (getActivity() != null) {
            // The banner keeps a 153:360 ratio to the screen width. A 1080 px wide screen gives
            // 1080 * 153 / 360 = 459 px, and the cast drops any fraction.
            int height = (int) (CommonUtils.getScreenWidth(getActivity()) * 153f / 360f);
            if (headerView != null) {
                headerView.setArticleLongBannerHeight(height);
            }
            headerHeight = height;
        }

        webView = contentView.findViewById(R.id.webview);

        ImageView iv_more = contentView.findViewById(R.id.iv_more);
        // The back button finishes the host activity if the fragment is still attached.
        contentView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        loadingView = contentView.findViewById(R.id.view_loading);
        nicknameView = contentView.findViewById(R.id.tv_nickname_t);
        avatarView = contentView.findViewById(R.id.iv_avatar_t);
        userLayout = contentView.findViewById(R.id.ll_user_t);
        authIconView = contentView.findViewById(R.id.iv_auth_icon);
        indexView = contentView.findViewById(R.id.tv_article_index);
        loadFailedView = contentView.findViewById(R.id.ry_loadfailed_page);
        interactionContainer = contentView.findViewById(R.id.dnb_view);

        // Reload reruns the whole load, which restarts the timer and hides the failure page again.
        contentView.findViewById(R.id.btn_loadfailed_reload).setOnClickListener(v -> {
            loadArticle();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        contentView.findViewById(R.id.toolbar_line).setVisibility(View.VISIBLE);
        if (headerView != null) {
            // Header taps reach the subclass only after article data exists; the click is tracked
            // on both paths.
            headerView.setOnClickListener(view -> {
                if (articleJson == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                onHeaderClick(articleJson);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        userLayout.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        indexView.setOnClickListener(this);
    }

    /**
     * 获取当前用户ID
     */
    public String getUserId() {
        // Returns an empty string when there is no account holder, so author-id comparisons fail.
        // Otherwise the id is read from UserSession.
        String userId = "";
        if (accountHolder != null) {
            ((AccountComponent) accountHolder).getUser();
            AccountComponent.AccountUser user = (AccountComponent.AccountUser) ((AccountComponent) accountHolder).getUser();
            userId = UserSession.getUserId();
        }
        return userId;

    }

    /**
     * 判断是否登陆
     */
    public boolean isLoggedIn() {
        // False without an account holder; otherwise the login state comes from UserSession.
        if (accountHolder != null) {
            ((AccountComponent) accountHolder).getUser();
            AccountComponent.AccountUser user = (AccountComponent.AccountUser) ((AccountComponent) accountHolder).getUser();
            return UserSession.isLogin();
        }
        return false;
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_user_t) {
            if (accountHolder != null) {
                ((AccountComponent) accountHolder).getUser();
                DetailDataUtils.getStringByPath(articleJson, new String[]{"user_data", "user_privinia_id"});
                AccountComponent.AccountUser user = (AccountComponent.AccountUser) ((AccountComponent) accountHolder).getUser();
            }
        } else if (view.getId() == R.id.tv_article_index) {
            // The index dialog is created once and reused. Its listener is this fragment, so a
            // chosen entry comes back through onFixedNav, which also dismisses the dialog.
            if (indexDialog == null) {
                indexDialog = new ArticleIndexDialog();
                indexDialog.setListener(this);
                indexDialog.setRouteSource(routeSource);
            }
            indexDialog.showIndex(getActivity(), getFragmentManager(), articleJson);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public abstract void onHeaderClick(JsonObject articleJson);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            articleId = getArguments().getString("articleId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key must exist before the first load because both the success path and the cache
        // fallback use it; a null id yields "articlenullday".
        cacheKey = "article" + articleId + "day";
        loadArticle();
    }

    public final void loadArticle() {
        // Any earlier timer is cancelled so that only one failure timer runs per load.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // 8 秒后仍未加载完成则显示失败页
        requestDisposable = io.reactivex.Observable.just(true)
                .delay(8, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // The view is null-checked because the timer may fire after the views are
                    // gone.
                    if (loadFailedView != null) {
                        loadFailedView.setVisibility(View.VISIBLE);
                    }
                });
        // The loading view is shown and any earlier failure page hidden before the request starts.
        loadingView.setVisibility(View.VISIBLE);
        loadFailedView.setVisibility(View.GONE);
        Map<String, String> params = buildArticleParams(articleId);
        // Without an API provider, no request is made; the loading view stays up until the timer
        // shows the failure page.
        if (apiProvider == null) {
            return;
        }
        // The earlier request is disposed so a stale response cannot overwrite the newer one.
        if (articleDisposable != null) {
            articleDisposable.dispose();
        }
        // The request runs on the io scheduler and results arrive on the main thread. Any error
        // falls back to the locally cached copy.
        articleDisposable = ((ApiClient) apiProvider).request("https://api.deals.example/v1/cms/shequ/article_detail", params, JsonObject.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(json -> {
                    onArticleLoaded(json);
                }, throwable -> {
                    restoreFromCache();
                });
    }

    /**
     * 显示长文底部栏
     */
    public void updateInteractionBar() {
        // Only the value "1" shows the bar. The 50 dp bottom margin keeps the page content above
        // the bar; otherwise the margin is set back to zero.
        String isShow = DetailDataUtils.getString(articleJson, "is_show_interaction");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        if ("1".equals(isShow)) {
            interactionContainer.setVisibility(View.VISIBLE);
            params.bottomMargin = CommonUtils.dp2px(getContext(), 50);
            // Looking the child fragment up by the "long_detail" tag lets repeated calls, such as
            // a fresh load followed by a cache restore, reuse one fragment instead of adding a
            // second.
            interactionFragment = (BottomBarFragment) getChildFragmentManager().findFragmentByTag("long_detail");
            if (interactionFragment == null) {
                interactionFragment = new BottomBarFragment();
            }
            if (!interactionFragment.isAdded()) {
                FragmentTransaction transaction =
                        getChildFragmentManager().beginTransaction();
                transaction.add(R.id.dnb_view, interactionFragment, "long_detail");
                transaction.commit();

            }
        } else {
            interactionContainer.setVisibility(View.GONE);
            params.bottomMargin = CommonUtils.dp2px(getContext(), 0);
        }
        // The mutated layout params are set again so the new margin takes effect.
        webView.setLayoutParams(params);

    }

    /**
     * 如果没有网，读取缓存
     */
    public void restoreFromCache() {
        // Loads the entry stored under cacheKey and parses its detail_json. Any exception on the
        // way, including a parse failure, ends in the failure page.
        try {
            cachedData = DetailDataUtils.loadDetailCache(accountHolder, cacheKey);
            if (cachedData != null) {
                articleJson = JsonParser.parseString(cachedData.getDetail_json()).getAsJsonObject();
                // The article is rendered first, and then the interaction bar is set up from the
                // same JSON.
                renderArticle();
                if (articleJson != null) {
                    updateInteractionBar();
                } else {
                    loadingView.setVisibility(View.GONE);
                    loadFailedView.setVisibility(View.VISIBLE);
                }
            } else {
                loadingView.setVisibility(View.GONE);
                loadFailedView.setVisibility(View.VISIBLE);
            }
            // The loading view is hidden on every non-exception path, whether or not a cache entry
            // existed.
            loadingView.setVisibility(View.GONE);
        } catch (Exception ex) {
            loadingView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until articleJson is set. Otherwise it fills the native header and author row,
     * builds the page parameters, installs a fresh web view client and loads the HTML.
     */
    public final void renderArticle() {
        if (articleJson == null) {
            return;
        }
        if (headerView != null) {
            headerView.setData(DetailDataUtils.getString(articleJson, "article_pic"));
        }
        // The index button is hidden only when both navigation and product_data are empty; either
        // one alone keeps it visible.
        if (DetailDataUtils.isEmpty(articleJson, "navigation") && DetailDataUtils.isEmpty(articleJson, "product_data")) {
            indexView.setVisibility(View.GONE);
        } else {
            indexView.setVisibility(View.VISIBLE);
        }

        // Page parameters for the web view client: channel, title, URL and id, isNeedPushPop set
        // to false, and a nested share object built below.
        JsonObject params = new JsonObject();
        params.addProperty("channleId", DetailDataUtils.getString(articleJson, "channel_id"));
        params.addProperty("article_title", DetailDataUtils.getString(articleJson, "article_title"));
        params.addProperty("article_url", DetailDataUtils.getString(articleJson, "article_url"));
        params.addProperty("article_id", DetailDataUtils.getString(articleJson, "article_id"));
        params.addProperty("isNeedPushPop", false);

        JsonObject share_data = new JsonObject();
        share_data.addProperty("share_pic", DetailDataUtils.getString(articleJson, "share_pic"));
        share_data.addProperty("share_title", DetailDataUtils.getString(articleJson, "share_title"));
        share_data.addProperty("article_url", DetailDataUtils.getString(articleJson, "article_url"));
        share_data.addProperty("other_pic_share", DetailDataUtils.getString(articleJson, "article_pic"));
        share_data.addProperty("share_title_other", DetailDataUtils.getString(articleJson, "share_title_other"));
        share_data.addProperty("share_title_separate", DetailDataUtils.getString(articleJson, "share_title_separate"));
        share_data.addProperty("share_sub_title", DetailDataUtils.getString(articleJson, "share_sub_title"));
        share_data.addProperty("description", DetailDataUtils.getString(articleJson, "description"));
        share_data.addProperty("share_wxapp_url", DetailDataUtils.getString(articleJson, "share_wxapp_url"));

        params.add("shareOnLineBean", share_data);
        // The raw content_img_list element is passed through unchanged and may be absent.
        params.add("article_content_img_list", articleJson.get("content_img_list"));

        // Each render replaces the client. Registering this fragment as the web event listener
        // routes page events to onWebEvent.
        webViewClient = new ArticleWebViewClient(this, routeSource, apiProvider, getActivity(), params, webView, null, this);
        webViewClient.setWebEventListener(this);

        webView.setWebViewClient(webViewClient);
        boolean isAnonymous = false;
        // Without a user_data object, the avatar, nickname and auth icon are hidden and the author
        // row cannot be clicked.
        if (!articleJson.has("user_data") || !articleJson.get("user_data").isJsonObject()) {
            avatarView.setVisibility(View.GONE);
            nicknameView.setVisibility(View.GONE);
            userLayout.setClickable(false);
            authIconView.setVisibility(View.GONE);
        } else {
            JsonObject user = articleJson.get("user_data").getAsJsonObject();
            userLayout.setClickable(true);
            nicknameView.setText(DetailDataUtils.getString(user, "nickname"));
            if (articleJson != null) {
                // Cases traced from this condition. Logged in with article_anonymous "1": a
                // placeholder avatar and a fixed anonymous nickname are shown, the row is
                // unclickable, and the avatar load is skipped. Not logged in with
                // article_anonymous "1": only clickability is removed, and the real nickname and
                // avatar are still shown. Logged-in author with article_anonymous "0": nothing
                // changes.
                if (isLoggedIn() && articleJson.get("user_data") != null &&
                        (getUserId().equals(DetailDataUtils.getStringByPath(articleJson, new String[]{"user_data", "user_privinia_id"})) ||
                                "1".equals(DetailDataUtils.getStringByPath(articleJson, new String[]{"article_anonymous"})))) {
                    if ("1".equals(DetailDataUtils.getStringByPath(articleJson, new String[]{"article_anonymous"}))) {
                        isAnonymous = true;
                        avatarView.setImageResource(R.drawable.default_avatar_circle);
                        nicknameView.setText("匿名用户");
                        userLayout.setClickable(false);
                    }
                } else if ("1".equals(DetailDataUtils.getStringByPath(articleJson, new String[]{"article_anonymous"}))) {
                    userLayout.setClickable(false);
                }
            }
            // The avatar is loaded with a circle transform and uses the same default drawable as
            // both placeholder and error image.
            if (!isAnonymous) {
                ImageLoader.ImageLoadRequest request = new ImageLoader.ImageLoadRequest(avatarView);
                request.url = DetailDataUtils.getString(user, "avatar");
                request.transform = ImageLoader.CIRCLE;
                request.error = request.placeholder = com.privinia.core.compat.R.drawable.loading_avatar_default;
                request.into(avatarView);
            }
            // The auth icon is shown by default and hidden again when
            // author_role.official_auth_icon is empty.
            authIconView.setVisibility(View.VISIBLE);
            String authIcon = DetailDataUtils.getStringByPath(user, new String[]{"author_role", "official_auth_icon"});
            if (!TextUtils.isEmpty(authIcon)) {
                ImageLoader.ImageLoadRequest request = new ImageLoader.ImageLoadRequest(authIconView);
                request.url = authIcon;
                request.error = request.placeholder = com.privinia.core.compat.R.drawable.loading_image_default;
                request.into(authIconView);
            } else {
                authIconView.setVisibility(View.GONE);
            }

        }
        // The header view is passed along with the HTML, so the native banner sits above the page
        // content.
        webView.loadHtml(DetailDataUtils.getString(articleJson, "html5_content"), headerView, 0);

    }

    /**
     * Request parameters carry only article_id; subclasses may override this to add more.
     */
    public Map<String, String> buildArticleParams(String articleId) {
        Map<String, String> map = new HashMap<>();
        map.put("article_id", articleId);
        return map;
    }

    /**
     * Subclasses return HTML to insert before </body> on a fresh load; an empty result leaves the
     * page unchanged.
     */
    public abstract String buildExtraHtml(JsonObject json);

    public void onArticleLoaded(JsonObject json) {
        // A null response or a detached fragment falls back to the cached copy.
        if (json != null && getActivity() != null) {
            // A non-zero error_code shows error_msg as a toast and closes the activity.
            if (DetailDataUtils.getInt(json, "error_code") != 0) {
                ToastUtil.show(getActivity(), DetailDataUtils.getString(json, "error_msg"));
                getActivity().finish();
            } else {
                JsonObject data = json.get("data").getAsJsonObject();
                // A "cache" value of 1 means the server considers the local copy current and sends
                // only counts; anything else is treated as full article data.
                if (data == null || DetailDataUtils.getInt(data, "cache") != 1) {
                    if (data != null) {
                        articleJson = data;
                        String extraHtml = buildExtraHtml(articleJson);
                        String html = DetailDataUtils.getString(articleJson, "html5_content");
                        // String.replace inserts the extra HTML before every "</body>". For
                        // example, "<p>a</p></body>" with extra "X" becomes "<p>a</p>X</body>".
                        if (!TextUtils.isEmpty(extraHtml) && html.contains("</body>")) {
                            String newHtml = html.replace("</body>", extraHtml + "</body>");
                            articleJson.addProperty("html5_content", newHtml);
                        }
                        // The bar is set up before rendering, so the web view margin is already
                        // correct when the HTML loads.
                        updateInteractionBar();
                        // The readPosition from the previously cached copy is copied into the
                        // fresh JSON, so a saved scroll position survives a refresh.
                        cachedData = DetailDataUtils.loadDetailCache(accountHolder, cacheKey);
                        if (cachedData != null && articleJson != null && !TextUtils.isEmpty(cachedData.getDetail_json())) {
                            JsonObject cached = JsonParser.parseString(cachedData.getDetail_json()).getAsJsonObject();
                            articleJson.addProperty("readPosition", DetailDataUtils.getInt(cached, "readPosition"));
                        }
                        renderArticle();
                        // A new entry is saved holding the update time, the cache key and the full
                        // JSON, including any injected HTML and readPosition.
                        cachedData = new DetailDataSaveBean();
                        cachedData.setLast_date(DetailDataUtils.getString(articleJson, "article_update_time"));
                        cachedData.setTypegoodidmode(cacheKey);
                        cachedData.setDetail_json(articleJson.toString());
                        DetailDataUtils.saveDetailCache(accountHolder, cachedData);
                    } else {
                        loadFailedView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 服务端返回缓存标记：沿用本地缓存，只更新计数
                    cachedData = DetailDataUtils.loadDetailCache(accountHolder, cacheKey);
                    if (cachedData != null) {
                        // Only the update time and counts come from the server here; the article
                        // body comes from the cached JSON.
                        cachedData.setLast_date(DetailDataUtils.getString(data, "article_update_time"));
                        articleJson = JsonParser.parseString(cachedData.getDetail_json()).getAsJsonObject();
                        if (articleJson != null) {
                            int favorite = DetailDataUtils.getInt(data, "article_favorite");
                            // A zero count is treated as absent and keeps the cached value. For
                            // example, article_favorite 0 leaves favorite_count unchanged, while
                            // 12 overwrites it.
                            if (favorite != 0) {
                                articleJson.addProperty("favorite_count", favorite);
                            }
                            int comment = DetailDataUtils.getInt(data, "article_comment");
                            if (comment != 0) {
                                articleJson.addProperty("comment_count", comment);
                            }
                            int collection = DetailDataUtils.getInt(data, "article_collection");
                            if (collection != 0) {
                                articleJson.addProperty("collection_count", collection);
                            }
                            cachedData.setDetail_json(articleJson.toString());
                            DetailDataUtils.updateDetailCache(accountHolder, cachedData);
                            // After the updated entry is written, restoreFromCache reads it back
                            // and renders it.
                            restoreFromCache();
                        }
                    }
                }
            }
        } else {
            restoreFromCache();
        }
        // The loading view is hidden after every branch, including the one that finishes the
        // activity.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onWebEvent(String url, Map<String, Object> params, String payload) {
        // Event names are matched exactly; any other name is ignored.
        switch (url) {
            case "direct_link": {
                // direct_link hands the article's redirect_data to the router.
                if (articleJson != null) {
                    ((DetailRouterFactory) routeSource).redirect(DetailDataUtils.getJsonObject(articleJson, "redirect_data"), getActivity());
                }
                break;
            }
            case "webview_load_finished": {
                // Cancelling the timer here is the only step in this fragment that stops the
                // failure page from appearing after a successful page load.
                if (requestDisposable != null && !requestDisposable.isDisposed()) {
                    requestDisposable.dispose();
                }
                break;
            }
            case "webview_load_failed": {
                // Web events may arrive off the main thread, so view changes are posted to the UI
                // thread; a fragment that has left its activity shows nothing.
                android.app.Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (loadFailedView != null) {
                            loadFailedView.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            }
            // A "take" event sends the current praise state to the page; a "storage" event
            // refreshes the bottom bar on the UI thread.
            case "praise_click": {
                if (params != null && params.get("type") != null) {
                    if ("take".equals(params.get("type"))) {
                        sendPraise();
                    } else if ("storage".equals(params.get("type"))) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                if (interactionFragment != null) {
                                    interactionFragment.refreshState();
                                }
                            });
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * The banner height is recomputed from the new screen width. If it differs from the height set
     * at view creation, the page is told to shift its top margin by the new height minus the
     * header's current measured height, in dp; otherwise the shift is 0. For example, 459 px
     * growing to 994 px sends the dp value of 535 px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int height = (int) (CommonUtils.getScreenWidth(getActivity()) * 153f / 360f);
        if (getActivity() != null && headerView != null && webView != null) {
            if (height != headerHeight) {
                int bannerHeightChange = height - headerView.getHeight();
                webView.evaluateJavascript("javascript:window.funcForNative(" +
                        "'adjustMarginTop' , " + CommonUtils.px2dp(getActivity(), bannerHeightChange) +
                        ")", value -> {
                });
            } else {
                webView.evaluateJavascript("javascript:window.funcForNative(" +
                                "'adjustMarginTop' , 0)",
                        value -> {
                        });
            }

            // The native banner is resized after the page has been told about the shift.
            headerView.setArticleLongBannerHeight(height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is paused and resumed together with the fragment.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and both subscriptions are cancelled, so the timer and request
        // callbacks cannot touch the torn-down views.
        super.onDestroy();
        if (webView != null) {
            WebViewCleaner.destroy(webView);
        }
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (articleDisposable != null) {
            articleDisposable.dispose();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The last scroll offset is stored as readPosition in the cached JSON; this works only
        // after a load or cache restore has set cachedData.
        if (articleJson != null && cachedData != null) {
            articleJson.addProperty("readPosition", scrollY);
            cachedData.setDetail_json(articleJson.toString());
            DetailDataUtils.updateDetailCache(accountHolder, cachedData);
        }
    }

    public final void sendPraise() {
        // Nothing is sent before renderArticle has created a client that has a JS bridge.
        if (webViewClient == null || webViewClient.getJsBridge() == null) {
            return;
        }
        if (accountHolder != null) {
            ((AccountComponent) accountHolder).getArticleStatus();
            Map<String, Object> data = new HashMap<>();
            // The payload sends every value as a string. A praised article with favorite_count 12
            // gives zan_status "1", error_code "0" and favorite_count "12".
            data.put("zan_status", ((AccountComponent.ArticleStatus) ((AccountComponent) accountHolder).getArticleStatus()).isPraised(articleId) ? "1" : "0");
            data.put("error_code", "0");
            data.put("favorite_count", DetailDataUtils.getInt(articleJson, "favorite_count") + "");
            JsBridgeImpl jsBridge = (JsBridgeImpl) webViewClient.getJsBridge();
            jsBridge.callJs("peformAction", "module_detail_common", "praise_click", data);
        }
    }

    @Override
    public void onScrolled(int y, int totalRange) {
        if (headerView != null && headerView.getScrollView() != null) {
            // The header scrolls at 30% of the page offset, so y = 200 moves it 60 px.
            headerView.getScrollView().setTranslationY(y * 0.3f);
        }
        scrollY = y;
    }

    @Override
    public void onFixedNav(int index) {
        if (webView != null) {
            // Index 2 produces "javascript:fixedNav(2,'android')", which asks the page to jump to
            // that section.
            String url = "javascript:fixedNav(" + index + ",'android')";
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        if (indexDialog != null) {
            indexDialog.dismiss();
        }
    }


    @Override
    public void onPraiseAction(boolean zan) {
        // The boolean is not used; the praise state is read again from the account holder.
        sendPraise();
    }



    @Override
    public void setInteractionEnabled(boolean enabled) {
        InteractionHelper.setInteractionEnabled(this, enabled);
    }

    @Override
    public AccountHolder getPresenter() {
        return accountHolder;
    }

    @Override
    public InteractionHost getInteractionHost() {
        return this;
    }

    /**
     * Each item pairs a count string from the article JSON with the praise or collect state from
     * the account holder. The comment item's flag is always false.
     */
    @Override
    public InteractionData.InteractionInfo createInteractionData() {
        boolean zdmIsZan = ((AccountComponent.ArticleStatus) ((AccountComponent) accountHolder).getArticleStatus()).isPraised(articleId);
        boolean zdmIsCollection = ((AccountComponent.ArticleStatus) ((AccountComponent) accountHolder).getArticleStatus()).isCollected(articleId);
        ItemBean zan = new ItemBean(DetailDataUtils.getString(articleJson, "favorite_count"), zdmIsZan);
        ItemBean collection = new ItemBean(DetailDataUtils.getString(articleJson, "collection_count"), zdmIsCollection);
        ItemBean comment = new ItemBean(DetailDataUtils.getString(articleJson, "comment_count"), false);
        return new InteractionData.InteractionInfo(zan, collection, comment, articleId, DetailDataUtils.getString(articleJson, "channel_id"));
    }
}
