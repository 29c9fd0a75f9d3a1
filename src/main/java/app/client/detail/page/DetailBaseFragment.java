/*
 * Runs a review page from its arguments to bound data. onCreate reads the arguments and asks the
 * subclass for its account source and bar presenter. onViewCreated finds the views, wraps the
 * content in a status layout and starts loadDetail, whose outcome reaches the subclass's bindData
 * as the review or null. The layout's retry runs loadDetail again, and onDestroyView disposes the
 * running request, while the web client and bar call back into the abstract hooks.
 */
package app.client.detail.page;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privinia.client.nas.R;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.detail_dianping.bean.BaskDetailBean;
import com.privinia.core.detail_js.DetailWebView;
import com.privinia.core.detail_js.bean.ShareOnLineBean;
import com.privinia.core.zzpage.PageStatusLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.client.detail.source.AccountHolder;
import app.client.detail.source.ApiProvider;
import app.client.detail.source.DetailRouteSource;
import app.client.detail.source.web.DetailPageWebClient;
import app.client.detail.widget.bottom.BottomBarView;
import app.client.detail.widget.bottom.bar.BottomBarFragment;
import io.reactivex.disposables.Disposable;

/**
 * Base of the review page: reads the page's arguments (article_id, from_push, uhome,
 * article_channel_id, intent_type, fav), holds its views (author row, web view, interaction box
 * with the bar) and loads the review from the repository; the subclass binds it (null when the
 * review could not be had, which shows the error page and its retry).
 */
public abstract class DetailBaseFragment extends Fragment {

    public static final String DETAIL_URL = "https://api.deals.example/v1/cms/shequ/bask_detail";

    public BaskDetailBean.DataBean data;
    public Context context;
    /**
     * The article_id argument, or empty when absent; it goes into the load request and into
     * typeGoodIdMode.
     */
    public String hashId;
    public boolean darkMode;
    public boolean fromPush;
    /** The "uhome" argument: 1 when the page is opened from the user's home page. */
    public int mode;
    public int articleChannelId;
    public int intentType;
    public int fav;
    public PageStatusLayout stateHelper;
    public DetailDataSaveBean cachedData;
    public AccountHolder dataStore;
    /**
     * "bask" followed by hashId: article_id 123 gives bask123, and a page with no id gets just
     * bask.
     */
    public String typeGoodIdMode;
    public DetailPageWebClient webViewClient;
    public DetailWebView webView;
    public View fullscreenFrame;
    public BottomBarView presenter;
    public BottomBarFragment bottomBar;
    public View loadingView;
    public View contentView;
    public View interactionView;
    public ViewGroup userActionView;
    public ImageView avatarView;
    public TextView nicknameView;
    public ImageView authIconView;
    public float contentLength;
    /**
     * The latest load subscription, kept so onDestroyView can dispose it; each loadDetail call
     * replaces it.
     */
    public Disposable loadRequest;

    public abstract void openArticle();

    public abstract void openComment();

    public abstract void shareArticle();

    public abstract void onWebViewReady();

    public abstract void onBindComplete();

    /**
     * Called on every loadDetail, so each retry asks the subclass for its repository again.
     */
    public abstract ApiProvider createRepository();

    public abstract AccountHolder getDataSource();

    public abstract String getCurrentUserId();

    public abstract BottomBarView createBottomBar();

    public abstract DetailRouteSource getRouterSource();

    public abstract void onAttachContainer(ViewGroup childFragmentContainer);

    /**
     * Receives the review on success, or null when the response carried a non-zero error_code or
     * the request failed.
     */
    public abstract void bindData(BaskDetailBean.DataBean data);

    public abstract String getInjectedHtml();

    public abstract void onNativeClick(String category, View view, int position, int type);

    public abstract void handleJsAction(String fun, Map<String, Object> info, String extShareInfo);

    public abstract void resetVoiceState();

    public abstract void onPageStarted(String url);

    public abstract void onPageFinished(String url);

    public abstract boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    public abstract ShareOnLineBean buildShareInfo();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the status layout builder in onViewCreated, which runs after onAttach.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments read as an empty bundle, so every value falls back to its default: an
        // empty id, false, or zero.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        hashId = args.getString("article_id", "");
        fromPush = args.getBoolean("from_push");
        mode = args.getInt("uhome");
        articleChannelId = args.getInt("article_channel_id");
        intentType = args.getInt("intent_type");
        fav = args.getInt("fav");
        typeGoodIdMode = "bask" + hashId;
        // The account source and bar presenter are made here, once per fragment instance and
        // before any view exists, so these hooks can't rely on the views.
        dataStore = getDataSource();
        presenter = createBottomBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_detail_bask, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.pb_bask_loading);
        contentView = view.findViewById(R.id.rl_bask_content);
        interactionView = view.findViewById(R.id.fl_bask_interaction);
        userActionView = view.findViewById(R.id.ll_bask_user_action);
        avatarView = view.findViewById(R.id.iv_bask_avatar);
        nicknameView = view.findViewById(R.id.tv_bask_nickname);
        authIconView = view.findViewById(R.id.iv_bask_auth_icon);
        webView = view.findViewById(R.id.bask_webview);
        fullscreenFrame = view.findViewById(R.id.fl_bask_fullscreen);
        // Built over the content view; its retry listener reruns loadDetail, the same path as the
        // first load.
        stateHelper = new PageStatusLayout.Builder(context).setContentView(contentView).statusLayout;
        PageStatusLayout.setOnRetryListener(stateHelper, this::loadDetail);
        loadDetail();
    }

    public void loadDetail() {
        // Puts the status layout back into its content state before the spinner shows, so a retry
        // leaves the error state.
        stateHelper.showContent();
        // Nothing in this class hides the spinner again.
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("article_id", hashId);
        // Sent as text, so channel 80 becomes "80", and "0" when the argument was missing.
        params.put("article_channel_id", String.valueOf(articleChannelId));
        // A response with error_code 0 passes its data on; any other code and any error both pass
        // null, so bindData handles both failure kinds the same way.
        loadRequest = createRepository().request(DETAIL_URL, params, BaskDetailBean.class)
                .subscribe(bean -> bindData(bean.error_code == 0 ? bean.getData() : null), e -> bindData(null));
    }

    /** How the page was opened, handed on to the page. */
    public Object getSourceFrom() {
        // Insertion order is kept, so the map lists from_push, intent_type, fav: a push-opened
        // page with intent_type 2 and fav 1 gives {from_push=true, intent_type=2, fav=1}.
        Map<String, Object> from = new LinkedHashMap<>();
        from.put("from_push", fromPush);
        from.put("intent_type", intentType);
        from.put("fav", fav);
        return from;
    }

    public ShareOnLineBean getShareInfo() {
        return buildShareInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed so a response that arrives after the views are gone no longer reaches bindData;
        // null only if loadDetail never ran.
        if (loadRequest != null) {
            loadRequest.dispose();
        }
    }
}
