/*
 * Runs a third-party social login and turns it into a signed-in session with stored user info.
 * onPostResume starts the social auth once, and loginWithThirdParty exchanges the auth result for
 * a session through the user API. If the account has no bound mobile number, the mobile-bind flow
 * starts; otherwise fetchUserInfo loads the account, stores it with the token and returns it as
 * RESULT_OK data. Each request started here is added to one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.privinia.saas.login.zlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.privinia.client.android.socialsdk.bean.SocialAuthReqBean;
import com.privinia.saas.login.R;

import app.common.login.core.MobileBindNavigator;
import app.common.login.core.api.UserApi;
import app.common.login.core.page.MobileBindCallback;
import app.common.login.core.page.SocialAuthListener;
import app.common.login.core.page.ThirdPartyLoginErrorConsumer;
import app.common.login.core.page.UserInfoErrorConsumer;
import app.common.login.core.user.UserSession;
import app.common.network.ApiFactory;
import app.common.social.sdk.auth.LoginHelper;
import app.common.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 第三方登录跳转Activity
 */
public class ThirdPartyLoginActivity extends AppCompatActivity {
    /**
     * Guards onPostResume so auth starts on the first resume only, not on later resumes.
     */
    public boolean loginStarted = false;
    public RelativeLayout loadingView;
    /** The login and user info requests, disposed when the page is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_threepartylogin);
        Toolbar toolbar=findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingView = findViewById(R.id.auth_cpgressbar_loading);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        try {
            if (!loginStarted) {
                loginStarted = true;
                LoginHelper.getInstance().auth(this, new SocialAuthReqBean(1), new SocialAuthListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RelativeLayout getLoadingView(ThirdPartyLoginActivity activity) {
        return activity.loadingView;
    }

    public static void startThirdPartyLogin(ThirdPartyLoginActivity activity, String token, String loginType,
                                            String thirdPartyId) {
        activity.loginWithThirdParty(token, loginType, thirdPartyId);
    }

    public static Disposable requestUserInfo(ThirdPartyLoginActivity activity) {
        return activity.fetchUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops any pending responses, so their callbacks cannot act on the destroyed
        // page.
        disposables.dispose();
    }

    public final Disposable fetchUserInfo() {
        Disposable disposable = UserSession.fetchUserInfo()
                .subscribe(responsePair -> {
                    // A missing pair or response closes the page with no result set.
                    if (responsePair == null || responsePair.first == null) {
                        finish();
                        return;
                    }
                    loadingView.setVisibility(View.GONE);
                    // A logout flag of "1" clears the session and closes the page without setting
                    // RESULT_OK.
                    if ("1".equals(responsePair.first.getLogout())) {
                        UserSession.logout();
                    } else {
                        // Success needs both data and error code "0"; the token saved is the
                        // pair's second element, and the account goes back to the caller as a
                        // parcelable extra.
                        if (responsePair.first.getData() != null && "0".equals(responsePair.first.getError_code())) {
                            UserSession.saveAccount(responsePair.first.getData().getAccount());
                            UserSession.saveToken(responsePair.second);

                            Intent intent = new Intent();

                            Bundle b = new Bundle();
                            b.putParcelable("key_intent_data_user_info",responsePair.first.getData().getAccount());
                            intent.putExtras(b);

                            setResult(RESULT_OK,intent);

                        } else {
                            // Other error codes only show the server message; the page still
                            // closes below.
                            ToastUtil.show(this,responsePair.first.getError_msg());
                        }
                    }
                    // Every branch past the null check ends here by finishing the page.
                    finish();
                }, new UserInfoErrorConsumer(this));
        disposables.add(disposable);
        return disposable;
    }

    public final void loginWithThirdParty(String token, String loginType, String thirdPartyId) {
        // Any existing session is cleared first, so the new login does not mix with it.
        if (UserSession.isLoggedIn()) {
            UserSession.logout();
        }

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched.
        disposables.add(ApiFactory
                .create(UserApi.class, "https://api.example/v1/user/")
                .thirdPartyLogin(token, loginType, thirdPartyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            // 请求成功
                            response.getData();
                            if(response.isSuccess()){
                                UserSession.saveSession(this,response.getData().getSess());
                                // Any value other than "1" for is_bind_mobile counts as unbound
                                // and starts the mobile-bind flow with a callback holding this
                                // activity; "1" goes straight to fetchUserInfo.
                                if (!response.getData().getIs_bind_mobile().equals("1")) {
                                    //没有绑定手机号
                                    loadingView.setVisibility(View.GONE);
                                    MobileBindNavigator.getInstance().start(this, new MobileBindCallback(this));


                                } else {
                                    fetchUserInfo();
                                }

                            }else{
                                // A failed login hides the loading view, shows the server message
                                // and closes the page.
                                loadingView.setVisibility(View.GONE);
                                ToastUtil.show(this,response.getError_msg());
                                finish();
                            }


                        }, new ThirdPartyLoginErrorConsumer(this)
                ));
    }

}
