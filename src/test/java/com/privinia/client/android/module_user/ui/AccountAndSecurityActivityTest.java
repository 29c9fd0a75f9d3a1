/*
 * Robolectric tests for the account and security screen. Each test logs in through the server's
 * third-party login endpoint and stores the returned session. It then opens the activity and waits
 * until the WeChat row's subtitle shows the expected bind state. After that, tests tap rows and
 * dialog buttons and check the server's recorded calls, the loading view and the activities
 * started. Some tests change SocialSdk's static clientInstalled and openid fields, so the @After
 * hook puts back the values the other tests rely on.
 */
package com.privinia.client.android.module_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.privinia.client.android.module_user.R;
import com.privinia.client.android.socialsdk.SocialSdk;
import com.privinia.core.zzhybrid.HybridActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.base.network.ApiClient;
import okhttp3.FormBody;
import okhttp3.Request;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class AccountAndSecurityActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @After
    public void resetSocialSdk() {
        SocialSdk.clientInstalled = true;
        SocialSdk.openid = "oWx_privinia_001";
    }

    /** Posts a form to the stand-in with the stored session, the way the app's client does. */
    JsonObject post(String path, String... pairs) throws Exception {
        // Pairs are read two at a time as name then value, so an odd count throws at pairs[i + 1].
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        Request request = new Request.Builder().url(stub.server.url() + path).post(form.build()).build();
        // execute() blocks, so the server has handled the call before this returns.
        return ApiClient.gson().fromJson(ApiClient.httpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    /** Logs in on the stand-in with the WeChat account openid and stores the session. */
    void logIn(String openid) throws Exception {
        // Logs in with the given openid. The answer's data.sess is saved as the session the
        // activity will send.
        JsonObject answer = post("/v1/user/third_party_login", "token", "t", "login_type", "weixin", "third_party_id", openid);
        app.common.login.core.user.UserSession.saveSession(RuntimeEnvironment.getApplication(),
                answer.getAsJsonObject("data").get("sess").getAsString());
    }

    AccountAndSecurityActivity open(String expectedWechat) {
        AccountAndSecurityActivity activity = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        // Setup starts the status request. The method returns only after the WeChat subtitle
        // equals the expected text.
        StubServerRule.waitFor(() -> expectedWechat.equals(activity.wechatItem.getSubTitle()));
        return activity;
    }

    /** Runs the main looper's tasks one at a time until the loading view shows or none are left. */
    static boolean loadingShows(AccountAndSecurityActivity activity) {
        // Running tasks one at a time catches the loading view while it is visible. Idling the
        // whole looper could also run the request's completion and hide the view again.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (activity.loadingView.getVisibility() != View.VISIBLE && !looper.isIdle()) looper.runOneTask();
        return activity.loadingView.getVisibility() == View.VISIBLE;
    }

    /**
     * The latest dialog is cast to AlertDialog and its message is checked, then it is returned so
     * the caller can press its buttons.
     */
    static AlertDialog latestDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void showsBindStatusPasswordAndLogoutRowsAndBackCloses() throws Exception {
        logIn("oWx_privinia_001");
        AccountAndSecurityActivity activity = open("已绑定");
        StubServerRule.waitFor(() -> "修改".equals(activity.passwordItem.getSubTitle()));
        assertEquals("注销账号无法恢复，请谨慎操作", activity.logoutItem.getSubTitle());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // The toolbar's navigation button is an ImageButton child. Clicking every such child
        // presses it, which finishes the screen.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_actionbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unbindAsksAndUnbindsOnConfirm() throws Exception {
        logIn("oWx_privinia_001");
        AccountAndSecurityActivity activity = open("已绑定");
        activity.wechatItem.performClick();
        AlertDialog dialog = latestDialog("要解除与第三方账号的绑定吗？");
        // Cancelling closes the dialog and sends no unbind request.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StubServerRule.waitFor(() -> !dialog.isShowing());
        assertTrue(stub.server.callsTo("/v1/user/bind/unbind").isEmpty());

        activity.wechatItem.performClick();
        latestDialog("要解除与第三方账号的绑定吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming shows the loading view, sends unbind with platform weixin, and marks the row
        // as unbound, after which loading hides.
        assertTrue(loadingShows(activity));
        StubServerRule.waitFor(() -> "未绑定".equals(activity.wechatItem.getSubTitle()));
        assertEquals("weixin", stub.server.callsTo("/v1/user/bind/unbind").get(0).param("platform"));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void bindsTheAuthorisedWechatAndTakesOneBoundElsewhereAfterConfirm() throws Exception {
        logIn("oWx_privinia_001");
        // The account is unbound first so the row starts unbound. The openid is then switched to a
        // second one, which the server reports as bound to another account.
        post("/v1/user/bind/unbind", "platform", "weixin");
        SocialSdk.openid = "oWx_privinia_002";
        AccountAndSecurityActivity activity = open("未绑定");
        activity.wechatItem.performClick();
        assertTrue(loadingShows(activity));
        StubServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The first bind call sends the new openid with is_unbind_old 0, and the server's answer
        // brings up the confirmation dialog.
        StubServer.Call first = stub.server.callsTo("/v1/user/bind/index").get(0);
        assertEquals("oWx_privinia_002", first.param("openid"));
        assertEquals("0", first.param("is_unbind_old"));

        latestDialog("该微信已绑定其他账号，继续绑定将解除原绑定").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(loadingShows(activity));
        StubServerRule.waitFor(() -> "已绑定".equals(activity.wechatItem.getSubTitle()));
        StubServer.Call second = stub.server.callsTo("/v1/user/bind/index").get(1);
        // After confirmation the retry sends is_unbind_old 1 and reuses the first call's
        // access_token.
        assertEquals("1", second.param("is_unbind_old"));
        assertEquals(first.param("access_token"), second.param("access_token"));
        assertEquals(View.GONE, activity.loadingView.getVisibility());
    }

    @Test
    public void withoutTheWechatClientTheRowAsksToInstallIt() throws Exception {
        logIn("oWx_privinia_001");
        post("/v1/user/bind/unbind", "platform", "weixin");
        // Without the client, tapping the row only toasts and sends no bind request.
        SocialSdk.clientInstalled = false;
        AccountAndSecurityActivity activity = open("未绑定");
        activity.wechatItem.performClick();
        assertEquals("未检测到微信客户端，请安装后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.server.callsTo("/v1/user/bind/index").isEmpty());
    }

    @Test
    public void passwordMobileAndCancellationRowsOpenTheirPages() throws Exception {
        logIn("oWx_privinia_001");
        AccountAndSecurityActivity activity = open("已绑定");
        // rows and pages are parallel arrays. Each row opens HybridActivity at the setup URL that
        // ends in the matching page name.
        int[] rows = {R.id.menu_change_password, R.id.menu_change_mobile, R.id.menu_logout_account};
        String[] pages = {"password", "mobile", "cancellation"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(HybridActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("https://h5.service.example/h5/setup/" + pages[i], intent.getStringExtra("url"));
        }
    }
}
