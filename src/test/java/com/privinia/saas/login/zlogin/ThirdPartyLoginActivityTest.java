/*
 * Tests the third-party login flow. ThirdPartyLoginActivity gets an authorisation from SocialSdk
 * and posts login_type, the openid and a token to /v1/user/third_party_login. It then either
 * finishes with the user in its result intent, or starts MobileBindActivity for an account that
 * has no mobile yet. SocialSdk's static outcome and openid fields choose the scenario and are
 * global state, so resetSdk restores them after every test. The tests rely on the stub server
 * answering per openid: the default account has a mobile, "oWx_new_user" must bind one, and
 * "oWx_privinia_002" is refused. Results are read from Robolectric shadows of the login activity.
 */
package com.privinia.saas.login.zlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privinia.client.android.socialsdk.SocialSdk;
import com.privinia.core.zzhybrid.HybridActivity;
import com.privinia.saas.login.data.UserBaseInfoBean;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.login.core.user.UserSession;
import stubs.server.LoginEndpoints;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @After
    public void resetSdk() {
        // Restoring the static fields keeps a changed outcome or openid from carrying into later
        // tests in the same JVM.
        SocialSdk.outcome = SocialSdk.Outcome.GRANTED;
        SocialSdk.openid = "oWx_privinia_001";
    }

    private static ThirdPartyLoginActivity startLogin() {
        return Robolectric.buildActivity(ThirdPartyLoginActivity.class).setup().get();
    }

    /**
     * Checking RESULT_OK first means a cancelled login fails here with a clear assertion instead
     * of yielding a null user.
     */
    private static UserBaseInfoBean returnedUser(Activity login) {
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        return shadowOf(login).getResultIntent().getParcelableExtra("key_intent_data_user_info");
    }

    @Test
    public void weChatLoginOfAnAccountWithMobileStoresTheSessionAndReturnsTheUser() {
        ThirdPartyLoginActivity login = startLogin();
        // With the default openid the login needs no further screen, so finishing is the only
        // thing to wait for.
        StubServerRule.waitFor(login::isFinishing);

        StubServer.Call call = stub.server.callsTo("/v1/user/third_party_login").get(0);
        assertEquals("weixin", call.param("login_type"));
        assertEquals("oWx_privinia_001", call.param("third_party_id"));
        // Only the token's presence is checked, not its value.
        assertFalse(call.param("token").isEmpty());
        UserBaseInfoBean user = returnedUser(login);
        assertEquals("10001", user.user_privinia_id);
        assertEquals("13800138000", user.mobile);
        // The session is stored locally, and the server's sessions map ties that same session key
        // to the user id, so both sides agree.
        assertEquals("10001", UserSession.getUserId());
        assertEquals("10001", stub.server.sessions.get(UserSession.getSession()));
    }

    @Test
    public void aNewAccountBindsItsMobileWithTheTextedCodeThenTheLoginCompletes() {
        SocialSdk.openid = "oWx_new_user";
        ThirdPartyLoginActivity login = startLogin();
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity can take
        // it on the next line.
        StubServerRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Robolectric does not launch started activities by itself, so the bind screen is built
        // from the intent that the login screen started.
        MobileBindActivity bind = Robolectric.buildActivity(MobileBindActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // Asking for a code with an empty mobile field only shows a toast.
        bind.codeButton.performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // The number is typed with spaces, but the send_code call must receive the digits only.
        bind.mobileInput.setText("138 0000 1111");
        assertTrue(bind.codeButton.isActivated());
        bind.codeButton.performClick();
        StubServerRule.waitFor(() -> bind.bindLayout.getVisibility() == View.VISIBLE);
        assertEquals("13800001111", stub.server.callsTo("/v1/user/send_code").get(0).param("mobile"));
        // Half a second into the countdown, the button shows the starting count and is disabled.
        // After another 61 seconds the countdown has run out, and the button shows its label and
        // is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("60s", bind.codeButton.getText().toString());
        assertFalse(bind.codeButton.isEnabled());
        // Binding without a code is refused on the screen with a toast.
        bind.bindButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", bind.codeButton.getText().toString());
        assertTrue(bind.codeButton.isEnabled());

        // The correct code is looked up in the server's record under the digits-only number.
        bind.codeInput.setText(LoginEndpoints.of(stub.server).codes.get("13800001111"));
        bind.bindButton.performClick();
        // Binding completes the pending login: both screens finish, the returned user carries the
        // newly bound mobile, and a session exists.
        StubServerRule.waitFor(login::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals("13800001111", returnedUser(login).mobile);
        assertTrue(UserSession.isLoggedIn());

        // The title holds a clickable span; clicking the first one must start a HybridActivity,
        // whose WebView is then checked for the expected address prefix.
        ClickableSpan link = ((Spanned) bind.titleView.getText()).getSpans(0, bind.titleView.length(), ClickableSpan.class)[0];
        link.onClick(bind.titleView);
        Intent page = shadowOf(bind).getNextStartedActivity();
        assertEquals(HybridActivity.class.getName(), page.getComponent().getClassName());
        HybridActivity hybrid = Robolectric.buildActivity(HybridActivity.class, page).setup().get();
        assertTrue(shadowOf(hybrid.webView).getLastLoadedUrl().startsWith("https://www.miit.gov.cn/"));
    }

    @Test
    public void aWrongCodeOrATakenNumberIsRefusedAndClosingTheBindingDropsTheLogin() {
        SocialSdk.openid = "oWx_new_user";
        ThirdPartyLoginActivity login = startLogin();
        StubServerRule.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MobileBindActivity bind = Robolectric.buildActivity(MobileBindActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        // This number already belongs to the existing account, so after the wrong-code attempt
        // even the correct code is refused, with a different toast.
        bind.mobileInput.setText("13800138000");
        bind.codeButton.performClick();
        StubServerRule.waitFor(() -> bind.bindLayout.getVisibility() == View.VISIBLE);
        String code = LoginEndpoints.of(stub.server).codes.get("13800138000");
        bind.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        bind.bindButton.performClick();
        StubServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        bind.codeInput.setText(code);
        bind.bindButton.performClick();
        StubServerRule.waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        // Closing the bind screen also finishes the waiting login screen and leaves no session.
        bind.closeButton.performClick();
        assertTrue(login.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aServerErrorOrACancelledAuthorisationFinishesWithoutLogin() {
        // This openid makes the server refuse the login: its message is toasted and the screen
        // finishes with RESULT_CANCELED.
        SocialSdk.openid = "oWx_privinia_002";
        ThirdPartyLoginActivity frozen = startLogin();
        StubServerRule.waitFor(frozen::isFinishing);
        assertEquals("该账号已被冻结", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(frozen).getResultCode());
        assertFalse(UserSession.isLoggedIn());

        SocialSdk.outcome = SocialSdk.Outcome.CANCELLED;
        ThirdPartyLoginActivity cancelled = startLogin();
        // A cancelled authorisation finishes after one looper pass. The call count stays at one,
        // the refused login's call, so no request was sent, and no result intent is set at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.isFinishing());
        assertEquals(1, stub.server.callsTo("/v1/user/third_party_login").size());
        assertNull(shadowOf(cancelled).getResultIntent());
    }
}
