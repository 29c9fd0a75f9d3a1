/*
 * Shows a review-style article detail page and keeps its web content and native views in sync.
 * bindData takes the fetched detail bean and caches it as JSON. It then configures a web client
 * with the article data and a media list (any video first), loads the article HTML with hidden
 * inputs injected, and sets up the author header, the interaction views and a bottom bar child
 * fragment. The page's script calls back into handleJsAction, which updates the shared MutedState
 * flag, records content length, shows coupon dialogs or opens the comment panel. pushNewComment
 * and updateVoiceOrDuration send data the other way through the bridge's "peformAction" entry.
 * EventBus registration happens in onViewCreated and is undone in onDestroy, so video events reach
 * updateVoiceOrDuration only between those two calls.
 */
package app.detail.dianping;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import app.client.base.community.common.LoginHelper;
import app.client.base.community.common.toast.ToastHelper;
import app.client.base.image.loader.ImageLoader;
import app.client.base.web.WebViewCleaner;
import app.client.base.web.bridge.JsBridge;
import app.client.base.web.bridge.api.JsCaller;
import app.client.base.web.bridge.impl.JsBridgeImpl;
import app.client.base.web.bridge.impl.JsCallerImpl;
import app.comment.reply.bean.RequestParams;
import app.client.detail.page.DetailBaseFragment;
import app.client.detail.source.AccountHolder;
import app.client.detail.source.ApiProvider;
import app.client.detail.source.DetailRouteSource;
import app.client.detail.source.config.ChannelChecker;
import app.client.detail.source.config.MutedState;
import app.client.detail.source.web.DetailPageWebClient;
import app.client.detail.widget.bottom.BottomBarView;
import app.client.detail.widget.bottom.bar.BottomBarFragment;
import app.client.shared.app.AppConstants;
import app.client.shared.component.AccountComponent;
import app.client.shared.component.ApiClient;
import app.client.shared.component.DetailBottomBarPresenter;
import app.client.shared.component.DetailRouterFactory;
import app.client.shared.log.Logger;
import app.client.shared.share.ShareManager;
import app.client.user.account.session.UserSession;
import app.client.util.JsonUtils;
import app.client.util.common.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privinia.client.android.community.content.BaskCouponCodeDialog;
import com.privinia.client.android.community.content.BaskTipsDialog;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.detail_dianping.R;
import com.privinia.core.detail_dianping.bean.BaskDetailBean;
import com.privinia.core.detail_js.DetailWebViewClientBean;
import com.privinia.core.detail_js.bean.ImgPlatformBean;
import com.privinia.core.detail_js.bean.ShareOnLineBean;
import com.privinia.zzkit.bean.BaskVideoEvent;
import com.privinia.zzkit.bean.RouterParams;

import ext.detail.DetailNavigator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点评
 */
public class DianPingFragment extends DetailBaseFragment implements DianPingCallback {
    //登录相关
    public AccountHolder dataSource;

    //优惠券弹窗数据
    public BaskCouponCodeDialog couponDialog;
    /**
     * Created on the first text-type "pick_up_coupon" action and reused afterwards, so repeated
     * actions never stack dialogs.
     */
    public BaskTipsDialog tipsDialog;
    /**
     * Disposed by disposeRequest on pause and after the comment panel is opened; a null value is
     * tolerated there.
     */
    public Disposable disposable;

    public DianPingFragment() {
        new Handler();
    }

    /**
     * Does nothing until both the bound data and a context are present; the article and channel
     * ids come straight from the bound bean.
     */
    @Override
    public void openArticle() {
        if (data != null && context != null) {
            String article_id = data.getArticle_id();
            String channel_id = data.getChannel_id();
            DetailNavigator.openArticle(getActivity(), article_id, channel_id, "");
        }
    }

    /**
     * Expects bindData to have set data. The panel opens only when open_comment equals "open"; any
     * other value, including null, shows the closed-comment toast instead. Comments submitted in
     * the panel come back through pushNewComment.
     */
    @Override
    public void openComment() {
        if ("open".equals(data.getOpen_comment())) {
            // The same parameter set is built in the lift_comments branch of handleJsAction, so
            // both entry points open an identical panel.
            RequestParams params = new RequestParams(
                    String.valueOf(80),
                    hashId, data.getTitle(), "0", 0
            );
            int commentStyle = darkMode ? RequestParams.DARK_STYLE : RequestParams.LIGHT_STYLE;
            DetailNavigator.openComment(getChildFragmentManager(), params, null, this::pushNewComment);
            // Any outstanding request held in disposable is cancelled once the panel is opened.
            disposeRequest();
        } else {
            ToastHelper.show(getActivity(), getActivity().getResources().getString(com.privinia.client.android.community.R.string.detail_closecomment), 14.0F);
        }
    }

    /**
     * buildShareInfo returns null when nothing is bound; any exception from the share agent is
     * logged here rather than thrown to the caller.
     */
    @Override
    public void shareArticle() {
        try {
            ShareManager.Holder.INSTANCE.agent.share(this, buildShareInfo(), null);
        } catch (Exception e) {
            Logger.error("DianPingFragment", e.getMessage());
        }
    }

    @Override
    public void onWebViewReady() {

    }

    @Override
    public void onBindComplete() {

    }

    @Override
    public ApiProvider createRepository() {
        return ApiClient.getProvider();
    }

    /**
     * Creates the AccountComponent on first use and returns that same instance on every later
     * call.
     */
    @Override
    public AccountHolder getDataSource() {
        if (dataSource == null) {
            dataSource = new AccountComponent();
        }
        return dataSource;
    }

    /**
     * The returned id comes from UserSession, not from the account user. The method still calls
     * getUser on dataSource, so dataSource must already be set, for example through getDataSource.
     * bindData compares this id with the author id.
     */
    @Override
    public String getCurrentUserId() {
        AccountComponent.AccountUser user = (AccountComponent.AccountUser) ((AccountComponent) dataSource).getUser();
        return UserSession.getUserId();
    }

    @Override
    public BottomBarView createBottomBar() {
        return new DetailBottomBarPresenter();
    }

    /**
     * article_channel_id is parsed with Integer.valueOf, so a missing or non-numeric value throws
     * here.
     */
    @Override
    public DetailRouteSource getRouterSource() {
        return DetailRouterFactory.create(new RouterParams(data.getArticle_id(), Integer.valueOf(data.getArticle_channel_id())));
    }

    @Override
    public void onAttachContainer(ViewGroup childFragmentContainer) {

    }

    /**
     * Fills the whole page from one detail bean. Steps run in a fixed order: cache, web client,
     * bottom bar, visibility, HTML load, author header. The web client must be set before
     * loadHtmlContent so that callbacks from the loaded page reach this fragment.
     */
    @Override
    public void bindData(BaskDetailBean.DataBean data) {
        this.data = data;
        // With no data only the error state is shown; the rest of the setup is skipped.
        if (data == null) {
            stateHelper.showError();
        } else {
            //详情页缓存
            try {
                // Caching problems are swallowed so they never block rendering. The entry is keyed
                // by typeGoodIdMode and holds the full bean serialized as JSON.
                cachedData = DetailNavigator.loadCache(dataStore, typeGoodIdMode);
                cachedData = new DetailDataSaveBean();
                cachedData.setTypegoodidmode(typeGoodIdMode);
                cachedData.setDetail_json(JsonUtils.toJson(this.data));
                DetailNavigator.saveCache(dataStore, cachedData);
            } catch (Exception e) {

            }

            if (this.data != null) {
                //处理web客户端
                DetailWebViewClientBean webViewClientBean = new DetailWebViewClientBean();
                // channel_id must be numeric; parseInt throws otherwise, and nothing in this
                // method catches that.
                webViewClientBean.setChannleId(Integer.parseInt(this.data.getChannel_id()));
                webViewClientBean.setFrom(JsonUtils.toJson(getSourceFrom()));
                webViewClientBean.setuHome(mode);
                webViewClientBean.setArticle_content_img_list(this.data.getContent_img_list());
                webViewClientBean.setArticle_url(this.data.getArticle_url());
                webViewClientBean.setArticle_id(this.data.getArticle_id());
                webViewClientBean.setNeedPushPop(true);
                webViewClientBean.setShareOnLineBean(getShareInfo());

                // Uses the bean's own list when present, so the video entry added below goes into
                // that same list object; otherwise it starts from an empty list.
                List<ImgPlatformBean> image_info = this.data.getImage_info();
                if (image_info == null) {
                    image_info = new ArrayList<>();
                }

                //添加视频数据到列表首部
                if (this.data.getVideo_data() != null && !TextUtils.isEmpty(this.data.getVideo_data().getVideo_source())) {
                    ImgPlatformBean imgPlatformBean = new ImgPlatformBean();
                    imgPlatformBean.setIs_video(1);
                    imgPlatformBean.setVideo_url(this.data.getVideo_data().getVideo_source());
                    imgPlatformBean.setVideo_image(this.data.getVideo_data().getVideo_image());
                    imgPlatformBean.setTag_info(this.data.getVideo_data().getTag_info());
                    imgPlatformBean.setWidth(this.data.getVideo_data().getVideo_width());
                    imgPlatformBean.setHeight(this.data.getVideo_data().getVideo_height());

                    image_info.add(0, imgPlatformBean);
                }
                webViewClientBean.setShaiwu_imge_list(image_info);

                // This fragment is passed in as the callback and also set as both listeners, so
                // page events and article actions are delivered here.
                webViewClient = new DetailPageWebClient(getRouterSource(), createRepository(), getContext(), webViewClientBean, webView, getSourceFrom(), this);
                webViewClient.setOnWebviewClientFunListener(this);
                webViewClient.setArticleActionListener(this);

                webView.setWebViewClient(webViewClient);
                webView.setFullscreenFrame(fullscreenFrame);
                webView.setFullscreenSupport(presenter.isSupportFullscreen());

                //设置到presenter 来调用里边的JS方法
                presenter.setWebViewClient(webViewClient);
            }

            // Hook for subclasses; empty in this class.
            onWebViewReady();

            //底部工具栏没有创建创建一个
            bottomBar = (BottomBarFragment) getChildFragmentManager().findFragmentByTag("bask_detail_bottom_bar");
            // The bar is looked up by its tag first, so rebinding or a restored state reuses the
            // existing fragment instead of adding a second one.
            if (bottomBar == null) {
                bottomBar = new BottomBarFragment();
            }

            // A newly created bar is added into bottom_layout. commit is asynchronous, so the bar
            // may not be attached yet when onResume is called on it at the end of binding.
            if (!bottomBar.isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.bottom_layout, bottomBar, "bask_detail_bottom_bar");
                transaction.commit();
            }

            // In mode 1 the loading view is made invisible rather than shown; the interaction
            // views are hidden just below for the same mode.
            loadingView.setVisibility(mode == 1 ? View.INVISIBLE : View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);

            // Externally collected content or mode 1 hides both interaction and user action views.
            // Otherwise the interaction view appears only when is_show_interaction is "1" and
            // is_outside_caiji is "0". TextUtils.equals yields false for null, so a missing flag
            // hides it.
            if (presenter.isOutSideCaiji() || mode == 1) {
                interactionView.setVisibility(View.GONE);
                userActionView.setVisibility(View.GONE);
            } else if (TextUtils.equals("1", data.getIs_show_interaction()) &&
                    TextUtils.equals("0", data.getIs_outside_caiji())) {
                //处理用户交互框的可见性
                interactionView.setVisibility(View.VISIBLE);
            } else {
                interactionView.setVisibility(View.GONE);
            }

            // getInjectedHtml also writes the modified HTML back into data before the page is
            // loaded.
            webView.loadHtmlContent(getInjectedHtml());

            //内容bind完成，回调给子类各自完成业务逻辑
            onBindComplete();

            // Without user data, the whole author header and the action view are hidden.
            if (data.getUser_data() != null) {
                avatarView.setVisibility(View.VISIBLE);
                nicknameView.setVisibility(View.VISIBLE);
                authIconView.setVisibility(View.VISIBLE);

                BaskDetailBean.UserDataBean userDataBean = data.getUser_data();
                ImageLoader.Request avatarRequest = new ImageLoader.Request(avatarView);
                avatarRequest.url = userDataBean.getAvatar();
                // The same default drawable serves as placeholder and error image, and the avatar
                // is drawn with a corner radius of 15.
                avatarRequest.errorRes = avatarRequest.placeholderRes = R.drawable.loading_avatar_default;
                avatarRequest.radius(15);
                avatarRequest.into(avatarView);
                nicknameView.setText(userDataBean.getNickname());

                BaskDetailBean.AuthorRoleBean authorRole = userDataBean.getAuthor_role();
                // The auth icon is shown only when the role exists and its icon URL is non-empty.
                if (authorRole == null || TextUtils.isEmpty(authorRole.getOfficial_auth_icon())) {
                    authIconView.setVisibility(View.GONE);
                } else {
                    ImageLoader.Request authIconRequest = new ImageLoader.Request(authIconView);
                    authIconRequest.url = authorRole.getOfficial_auth_icon();
                    authIconRequest.errorRes = 0;
                    authIconRequest.placeholderRes = 0;
                    authIconRequest.into(authIconView);
                }

                // The follow/action view is hidden for anonymous posts ("1"), for posts with no
                // author id, and when the viewer is the author. For example, a viewer id of "42"
                // on a post whose author id is "42" hides it.
                if (TextUtils.equals(userDataBean.getArticle_anonymous(), "1") ||
                        TextUtils.isEmpty(data.getUser_data().getUser_privinia_id()) ||
                        TextUtils.equals(getCurrentUserId(), data.getUser_data().getUser_privinia_id())) {
                    userActionView.setVisibility(View.GONE);
                }
            } else {
                avatarView.setVisibility(View.GONE);
                nicknameView.setVisibility(View.GONE);
                authIconView.setVisibility(View.GONE);
                userActionView.setVisibility(View.GONE);
            }

            // onAttachContainer is called only when the action view survived the checks above; it
            // is empty in this class.
            if (userActionView.getVisibility() == View.VISIBLE) {
                onAttachContainer(userActionView);
            }

            //底部工具栏fragment
            bottomBar.onResume();
        }

        // This runs on both paths, so the loading view always ends up GONE after binding, whatever
        // was set above.
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Adds four hidden inputs before the closing body tag: the user id, the device id, and the two
     * client-installed flags as "1" or "0". html5_content must be non-null. Without a "</body>"
     * the HTML is returned unchanged. The result is stored back into data, so later reads of
     * getHtml5_content already include the inputs.
     */
    @Override
    public String getInjectedHtml() {
        AccountComponent.AccountUser user = (AccountComponent.AccountUser) ((AccountComponent) dataSource).getUser();
        String deviceId = CommonUtils.getDeviceId(AppConstants.application);

        //是否绑定第三方登录
        String isWechat = LoginHelper.getInstance().isClientInstalled(getActivity(), 1) ? "1" : "0";
        String isQQ = LoginHelper.getInstance().isClientInstalled(getActivity(), 3) ? "1" : "0";
        // Positional arguments %1$s to %4$s fill, in order, user id, device id, the J_has_wechat
        // flag and the J_has_qq flag.
        String injectHtml = String.format("<input type='hidden' id='user_privinia_id' value='%1$s'/><input type='hidden' id='device_id' value='%2$s'/><input type='hidden' id='J_has_wechat' value='%3$s'><input type='hidden' id='J_has_qq' value='%4$s'>", UserSession.getUserId(), deviceId, isWechat, isQQ);

        String html = this.data.getHtml5_content();

        //替换body标签
        if (html.contains("</body>")) {
            html = html.replace("</body>", injectHtml + "</body>");
            this.data.setHtml5_content(html);
        }

        return this.data.getHtml5_content();
    }

    @Override
    public void onNativeClick(String category, View view, int position, int type) {
        throw null;
    }

    /**
     * Returns null when nothing is bound. other_pic_share copies share_pic. The pyq title joins
     * the separate title and the description: "Title|" plus "Nice" gives "Title|Nice".
     */
    public ShareOnLineBean buildShareInfo() {
        if (data == null) {
            return null;
        }
        ShareOnLineBean shareOnLineBean = new ShareOnLineBean();
        shareOnLineBean.setShare_pic(data.getShare_pic());
        shareOnLineBean.setShare_title(data.getShare_title());
        shareOnLineBean.setArticle_url(data.getArticle_url());
        shareOnLineBean.setOther_pic_share(shareOnLineBean.getShare_pic());
        shareOnLineBean.setShare_title_other(data.getShare_title_other());
        shareOnLineBean.setShare_title_separate(data.getShare_title_separate());
        // A missing part is left out rather than sent as the text "null".
        shareOnLineBean.setShare_pyq_title(Objects.toString(data.getShare_title_separate(), "") + Objects.toString(data.getDescription(), ""));
        shareOnLineBean.setDescription(data.getDescription());
        shareOnLineBean.setShare_wxapp_url(data.getShare_wxapp_url());
        return shareOnLineBean;
    }

    /**
     * Dispatches on the action name sent by the page; unknown names, "tag_more" included, do
     * nothing.
     */
    @Override
    public void handleJsAction(String fun, Map<String, Object> info, String extShareInfo) {
        switch (fun) {
            //大图返回到大图详情页 详情页关闭视频  开始或者关闭
            case "muted_record":
                // The muted value is cast to String, so the page must send a string. Only "1"
                // counts as muted.
                if (info == null || !info.containsKey("muted")) {
                    return;
                }
                // MutedState.muted is static and shared; resetVoiceState later sends it back to
                // the page.
                MutedState.muted = "1".equals((String) info.get("muted"));
                Logger.debug("DianPingFragment", "前端更改状态为 = " + (MutedState.muted ? "静音" : "非静音"));
                break;
            case "tag_more":
                break;
            //阅读长度原生接收状态栏高度，文章内容高度
            case "reading_length":
                if (info == null) {
                    return;
                }
                try {
                    // content_length is converted to pixels through the context, so it is read
                    // only while the fragment is added. A value that fails to parse resets
                    // contentLength to 0.
                    if (isAdded() && info.get("content_length") != null) {
                        contentLength = CommonUtils.toPx(context, Float.parseFloat(String.valueOf(info.get("content_length"))));
                    }
                } catch (Exception e) {
                    contentLength = 0.0F;
                }

                try {
                    if (isAdded() && info.get("header_length") != null) {
                        CommonUtils.toPx(context, Float.parseFloat(String.valueOf(info.get("header_length"))));
                    }
                } catch (Exception e) {

                }
                break;
            case "pick_up_coupon":
                if (info == null) {
                    return;
                }
                try {
                    // coupon_info arrives as a JSON string. pickup_type "2" shows the code dialog
                    // and "3" shows the text dialog; any other type, or any exception, is ignored.
                    // getJsonString returns "" for a missing type, so the comparisons never see
                    // null.
                    JsonObject coupon_info = JsonUtils.parseJson(DetailNavigator.toStringValue(info.get("coupon_info")));
                    String pickup_type = getJsonString(coupon_info, "pickup_type");

                    //券码
                    if ("2".equals(pickup_type)) {
                        if (getActivity() == null) {
                            return;
                        }

                        if (couponDialog == null) {
                            couponDialog = new BaskCouponCodeDialog(requireActivity(), com.privinia.client.android.community.R.style.common_dialog);
                        }

                        // While the dialog is already showing, its code is left unchanged.
                        if (!couponDialog.isShowing()) {
                            couponDialog.setCode(getJsonString(coupon_info, "code"), null, null);
                            couponDialog.showDialog(false);
                        }
                        //文本
                    } else if ("3".equals(pickup_type)) {
                        if (getContext() == null) {
                            return;
                        }

                        if (tipsDialog == null) {
                            tipsDialog = new BaskTipsDialog(requireActivity(), com.privinia.client.android.community.R.style.common_dialog);
                        }

                        // Showing is skipped while the dialog is visible; the description is set
                        // right after show.
                        if (!tipsDialog.isShowing()) {
                            tipsDialog.show();
                            tipsDialog.setContent(null, getJsonString(coupon_info, "desc"));
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case "lift_comments":
                if(getActivity() == null){
                    return;
                }

                // The panel is opened inside a posted UI-thread task because it goes through the
                // child fragment manager. Only the presence of article_hash_id matters; its value
                // is not read, and the hashId field is used instead.
                getActivity().runOnUiThread(() -> {
                    if (info == null) {
                        return;
                    }

                    if (info.containsKey("article_hash_id")) {
                        RequestParams params = new RequestParams(
                                String.valueOf(80),
                                hashId, data != null ? data.getTitle() : "", "0", 0
                        );
                        int commentStyle = darkMode ? RequestParams.DARK_STYLE : RequestParams.LIGHT_STYLE;
                        DetailNavigator.openComment(this.getChildFragmentManager(), params, null, this::pushNewComment);

                        //接口请求
                        disposeRequest();
                    }
                });
                break;
            default:
                break;
        }
    }

    //提交我的评论
    public void pushNewComment(Map<String,String> commentParams){
        // Stops silently when there are no params or data, no web client or bridge, or a channel
        // that is neither supported nor a push channel.
        if (commentParams == null || data == null) {
            return;
        }

        if (webViewClient == null || webViewClient.getJsBridge() == null) {
            return;
        }

        if (!(ChannelChecker.isSupportedChannel(data.getChannel_id()) || ChannelChecker.isPushChannel(data.getChannel_id()))) {
            return;
        }

        JsBridge jsBridge = webViewClient.getJsBridge();
        if (jsBridge != null) {
            try {
                // For params {"content":"hi"}, the single argument is
                // {"action":"push_new_comment","newComment":{"content":"hi"}}, passed to
                // "peformAction".
                Map<String, Object> action = new HashMap<>();
                action.put("action", "push_new_comment");
                action.put("newComment", commentParams);
                String[] args = new String[]{new Gson().toJson(action)};
                JsCaller caller = ((JsBridgeImpl) jsBridge).caller;
                // Without a caller on the bridge the comment is not forwarded; exceptions below
                // are only printed.
                if (caller == null) {
                    return;
                }
                ((JsCallerImpl) caller).call("peformAction", args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passing null makes updateVoiceOrDuration send the current shared MutedState value.
     */
    @Override
    public void resetVoiceState() {
        updateVoiceOrDuration(null);
    }

    @Override
    public void onPageStarted(String url) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    /**
     * Returns false, so the gesture is never consumed here.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (distanceY > 0) {

        } else if (distanceY == 0) {

        } else {

        }
        return false;
    }


    /**
     * Returns "" for a null object, a missing key, an empty value, or an element that getAsString
     * rejects, such as a nested object. For {"code":"AB12"}, the key "code" returns "AB12".
     */
    public static String getJsonString(JsonObject json, String key) {
        try {
            if (json != null && json.has(key)) {
                String value = json.get(key).getAsString();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 把静音状态或播放时长同步给网页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVoiceOrDuration(BaskVideoEvent event) {
        // A null event sends the shared muted flag. An event with a non-empty duration sends only
        // the duration. Any other event sends its own muted value. The JS side receives module
        // "module_detail_common" and action "time_muted_record".
        Map<String, String> params = new HashMap<>(2);
        if (event == null) {
            params.put("muted", MutedState.muted ? "1" : "0");
        } else {
            if (!TextUtils.isEmpty(event.getDuration())) {
                params.put("duration", event.getDuration());
                Logger.debug("DianPingFragment", "大图返回到详情页 = " + ("1".equals(event.getMuted()) ? "静音" : "非静音") + " duration = " + event.getDuration());
            } else {
                params.put("muted", event.getMuted());
                Logger.debug("DianPingFragment", "大图更改为= " + ("1".equals(event.getMuted()) ? "静音" : "非静音"));
            }
        }

        // Nothing is sent until bindData has created the web client and it has a bridge.
        if (webViewClient != null && webViewClient.getJsBridge() != null) {
            ((JsBridgeImpl) webViewClient.getJsBridge()).performAction("peformAction", "module_detail_common", "time_muted_record", params);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        long unixTime = System.currentTimeMillis() / 1000L;

    }

    /**
     * Cleans the WebView, unregisters the presenter's receivers and undoes the EventBus
     * registration made in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            WebViewCleaner.clean(webView);
        }
        if (presenter != null) {
            presenter.unregisterReceivers();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Safe to call when no request was ever stored; the field keeps its reference after disposal.
     */
    public final void disposeRequest() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Cancels any stored request whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        disposeRequest();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again from the back stack finds the fragment still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Map<String,String> hashMap = new HashMap<>();
    }
}
