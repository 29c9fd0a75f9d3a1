/*
 * Follows one login from start to logout. A callback is bound into one login manager's list, and
 * the login activity is started for a result and runs against the rule's server. Its result is
 * then fed back to the host activity. The test also subscribes itself to LoginEvent on the default
 * EventBus. The heard list records both what the event sees and what the callback receives, so
 * their order can be checked.
 */
package app.kit.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.privinia.saas.login.data.UserBaseInfoBean;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.user.login.session.LoginCallback;
import app.core.helper.account.utils.AccountUtils;
import app.kit.account.login.event.LoginEvent;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    final List<String> heard = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        // Records whether the app counts as logged in when the event arrives; "event:true" shows
        // the login state was already stored when the event was handled.
        heard.add("event:" + app.kit.account.login.util.LoginUtils.isLogin());
    }

    @Test
    public void loginTellsTheBoundCallbackTheUserThenUnbindsIt() {
        // Registered before login so the event isn't missed, and unregistered at the end because
        // the default bus outlives this test.
        EventBus.getDefault().register(this);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onLoginSuccess(UserBaseInfoBean user) {
                heard.add(user.user_privinia_id);
            }

            @Override
            public void onLoginCancel() {
                heard.add("cancel");
            }

            @Override
            public void bind() {
                app.client.user.login.session.LoginManager.addCallback(this);
            }

            @Override
            public void unbind() {
                app.client.user.login.session.LoginManager.removeCallback(this);
            }
        };
        // login calls the callback's bind, which adds it to the other manager's list checked next,
        // and starts the login screen for a result.
        LoginManager.getInstance().login(host, callback);
        assertTrue(app.client.user.login.session.LoginManager.callbacks.contains(callback));
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ThirdPartyLoginActivity.class.getName(), intent.getComponent().getClassName());
        ThirdPartyLoginActivity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, intent).setup().get();
        // The login screen finishes on its own. Its result code and intent are then delivered to
        // the host by hand, which leads to the callback.
        StubServerRule.waitFor(login::isFinishing);
        shadowOf(host).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // The event comes first and then the callback with user id 10001; the callback is no
        // longer in the list afterwards.
        assertEquals("[event:true, 10001]", heard.toString());
        assertFalse(app.client.user.login.session.LoginManager.callbacks.contains(callback));
        assertEquals("10001", e.j.h.a.h.UserSession.getUserId());
        boolean[] ran = {false};
        AccountUtils.runIfLoggedIn(host, () -> ran[0] = true);
        assertTrue(ran[0]);

        // Passing true also starts the login screen again, as the last assertion shows.
        AccountUtils.handleLogout(host, true);
        assertFalse(app.client.base.user.util.UserSession.isLoggedIn());
        assertEquals(ThirdPartyLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
        EventBus.getDefault().unregister(this);
    }
}
