/*
 * Runs the account and security settings screen, with rows for password, mobile, wechat binding
 * and account deletion. Bind status is loaded in onCreate and again in every onResume. Each
 * status, bind and unbind request runs on the io scheduler and reports back on the main thread
 * through consumer classes, and all of them are held in one CompositeDisposable that onDestroy
 * disposes. The static helpers give those consumer and listener classes access to this activity's
 * views and reload methods.
 */
package com.privinia.client.android.module_user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.android.module_user.R;
import com.privinia.client.android.module_user.ui.beans.BindStatusResponse;
import com.privinia.client.android.module_user.ui.views.SettingItemView;
import com.privinia.client.android.socialsdk.bean.SocialAuthReqBean;
import com.privinia.zzkit.bean.BaseBean;
import com.privinia.zzkit.bean.RouterParams;

import lib.shared.feature.main.social.LoginHelper;
import lib.shared.feature.main.user.ui.BindErrorConsumer;
import lib.shared.feature.main.user.ui.BindStatusConsumer;
import lib.shared.feature.main.user.ui.BindStatusErrorConsumer;
import lib.shared.feature.main.user.ui.BindSuccessConsumer;
import lib.shared.feature.main.user.ui.CancelClickListener;
import lib.shared.feature.main.user.ui.NavigationClickListener;
import lib.shared.feature.main.user.ui.PasswordStatusCallback;
import lib.shared.feature.main.user.ui.UnbindErrorConsumer;
import lib.shared.feature.main.user.ui.UnbindSuccessConsumer;
import lib.shared.feature.main.user.ui.WechatAuthListener;
import lib.shared.feature.main.user.ui.WechatUnbindListener;
import lib.shared.hybrid.flutter.bridge.FlutterBridge;
import lib.shared.kit.service.ApiClient;
import lib.shared.kit.service.DetailRouterFactory;
import lib.shared.kit.widget.dialog.AlertBuilder;
import lib.shared.util.JsonUtils;
import lib.shared.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 账号与安全页面
 */
public final class AccountAndSecurityActivity extends AppCompatActivity implements View.OnClickListener {
    public SettingItemView passwordItem;
    public SettingItemView wechatItem;
    public SettingItemView logoutItem;
    public View loadingView;

    /**
     * Holds the current status, bind and unbind subscriptions. RxJava's remove also disposes what
     * it removes, so starting a request of one kind cancels the earlier request of that kind.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each field keeps the latest subscription of its kind so the next request of the same kind
     * can find it and cancel it.
     */
    public Disposable bindStatusDisposable;
    public Disposable bindDisposable;
    public Disposable unbindDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_accont_and_security);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(null);
        }

        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }

        // loadingView is also used without a null check, in onClick and in the bind and unbind
        // methods.
        this.loadingView = this.findViewById(R.id.v_container_loading);
        // These three items are used without null checks, so the layout must contain them. The
        // change-mobile item below is optional.
        this.passwordItem = this.findViewById(R.id.menu_change_password);
        this.logoutItem = this.findViewById(R.id.menu_logout_account);
        this.passwordItem.setOnClickListener(this);
        this.wechatItem = this.findViewById(R.id.menu_bind_wechat);
        this.wechatItem.setOnClickListener(this);
        this.logoutItem.setOnClickListener(this);
        View view = this.findViewById(R.id.menu_change_mobile);
        if (view != null) {
            view.setOnClickListener(this);
        }

        // onResume calls loadBindStatus again straight after this. On first display two status
        // requests start, and the second removes and so cancels the first.
        loadBindStatus();
    }

    //加载绑定情况
    public final void loadBindStatus() {
        // The user-info refresh through FlutterBridge is started alongside the status request, not
        // waited on. updatePasswordSubtitle later reads the user JSON that the bridge holds.
        FlutterBridge.refreshUserInfo(new PasswordStatusCallback(this));
        Disposable disposable = this.bindStatusDisposable;
        if (disposable != null) {
            // Cancelling the earlier status request means only the newest response reaches
            // BindStatusConsumer.
            this.disposables.remove(disposable);
        }

        // Sends an empty parameter map. Responses go to a new BindStatusConsumer for this
        // activity, and errors go to the shared BindStatusErrorConsumer instance.
        this.bindStatusDisposable = ApiClient.getInstance().request("https://api.service.example/v1/user/bind/bind_status", new HashMap(), BindStatusResponse.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindStatusConsumer(this), BindStatusErrorConsumer.INSTANCE);
        disposable = this.bindStatusDisposable;
        if (disposable != null) {
            this.disposables.add(disposable);
        }

        // Sets the deletion row's subtitle to a fixed warning on every load.
        this.logoutItem.setSubTitle("注销账号无法恢复，请谨慎操作");
    }
    //解除第三方账号绑定
    public static final void unbindAccount(AccountAndSecurityActivity activity, String platform) {
        // Static with the activity passed in, so listener classes can start an unbind. The
        // platform string is sent as the "platform" parameter.
        Disposable disposable = activity.unbindDisposable;
        if (disposable != null) {
            activity.disposables.remove(disposable);
        }

        // Showing loadingView before the request also blocks further taps on the wechat row,
        // because onClick acts only while it is GONE.
        activity.loadingView.setVisibility(View.VISIBLE);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("platform", platform);
        activity.unbindDisposable = ApiClient.getInstance().request("https://api.service.example/v1/user/bind/unbind", paramMap, BaseBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnbindSuccessConsumer(activity), new UnbindErrorConsumer(activity));
        disposable = activity.unbindDisposable;
        if (disposable != null) {
            activity.disposables.add(disposable);
        }

    }
    //绑定第三方账号
    public static final void bindAccount(AccountAndSecurityActivity activity, String platform, String openId, String accessToken, int isUnbindOld) {
        // Same cancel, show-loading and track steps as unbindAccount. isUnbindOld is sent as a
        // decimal string, so 1 becomes "1".
        Disposable disposable = activity.bindDisposable;
        if (disposable != null) {
            activity.disposables.remove(disposable);
        }

        activity.loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("access_token", accessToken);
        params.put("openid", openId);
        params.put("is_unbind_old", "" + String.valueOf(isUnbindOld));
        // BindSuccessConsumer also receives the platform, openId and accessToken that were sent.
        activity.bindDisposable = ApiClient.getInstance().request("https://api.service.example/v1/user/bind/index", params, BaseBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindSuccessConsumer(activity, platform, openId, accessToken), new BindErrorConsumer(activity));
        disposable = activity.bindDisposable;
        if (disposable != null) {
            activity.disposables.add(disposable);
        }

    }

    /**
     * Static accessors for the listener and consumer classes, which hold only the activity.
     */
    public static final SettingItemView getWechatItem(AccountAndSecurityActivity activity) {
        return activity.wechatItem;
    }

    public static final View getLoadingView(AccountAndSecurityActivity activity) {
        return activity.loadingView;
    }

    public static final void refreshBindStatus(AccountAndSecurityActivity activity) {
        activity.loadBindStatus();
    }

    public static final void refreshPasswordStatus(AccountAndSecurityActivity activity) {
        activity.updatePasswordSubtitle();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each branch checks for a null view first. A null view matches no branch, and only the
        // tracking call below runs.
        if (null != view && R.id.menu_change_password == view.getId()) {
            DetailRouterFactory.create(new RouterParams()).open(this, "https://h5.service.example/h5/setup/password");
        } else if (null != view && R.id.menu_change_mobile == view.getId()) {
            DetailRouterFactory.create(new RouterParams()).open(this, "https://h5.service.example/h5/setup/mobile");
        } else if (null != view && R.id.menu_bind_wechat == view.getId()) {
            // A row tap during a bind or unbind request does nothing while loadingView is visible
            // or invisible.
            if (this.loadingView.getVisibility() == View.GONE) {
                // Bind state is judged from the row's subtitle text. Only the exact bound text
                // opens the unbind dialog, and any other subtitle, including null, leads to
                // authorization.
                if (Objects.equals(this.wechatItem.getSubTitle(), "已绑定")) {
                    AlertBuilder alertBuilder = new AlertBuilder(this);
                    // "weixin" is the platform value passed on for unbinding.
                    alertBuilder.setType(1).setMessage("要解除与第三方账号的绑定吗？").setMessageGravity(Gravity.CENTER).setPositiveButton("解除绑定", new WechatUnbindListener(this, "weixin")).setNegativeButton("取消", CancelClickListener.INSTANCE).create();
                    alertBuilder.show();
                } else if (LoginHelper.getInstance().isClientInstalled(this, 1)) {
                    LoginHelper.getInstance().authorize(this, new SocialAuthReqBean(1), new WechatAuthListener(this));
                } else {
                    ToastUtil.showTip(this, "未检测到微信客户端，请安装后重试");
                }
            }
        } else if (null != view && R.id.menu_logout_account == view.getId()) {
            DetailRouterFactory.create(new RouterParams()).open(this, "https://h5.service.example/h5/setup/cancellation");
        }

        // Runs after every branch, including taps that matched nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void updatePasswordSubtitle() {
        // Only the string "1" under data.is_has_old_pwd selects the change label. For example,
        // {"data":{"is_has_old_pwd":1}} gives getAsString "1", which gives the change label. A
        // missing data object, a missing or JSON-null field, or any other value keeps the set
        // label.
        JsonObject jsonObject = JsonUtils.parseObject(FlutterBridge.getUserInfoJson());
        JsonObject dataObject = jsonObject != null && jsonObject.get("data") instanceof JsonObject ? jsonObject.getAsJsonObject("data") : null;
        String isHasPwd = null;
        if (dataObject != null) {
            JsonElement element = dataObject.get("is_has_old_pwd");
            if (element != null && !element.isJsonNull()) {
                isHasPwd = element.getAsString();
            }
        }

        String value = "设置";
        if (TextUtils.equals("1", isHasPwd)) {
            value = "修改";
        }

        this.passwordItem.setSubTitle(value);
    }

    @Override
    public void onDestroy() {
        // Disposing all tracked requests stops their consumers from running against this screen's
        // views after it is destroyed.
        this.disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made on the pages opened from this screen show
        // when the user returns.
        loadBindStatus();
    }
}
