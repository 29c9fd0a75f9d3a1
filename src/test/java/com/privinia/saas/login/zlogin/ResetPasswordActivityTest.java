/*
 * Drives the password-reset screen under Robolectric against the per-test stub server that the
 * StubServerRule field starts and points ApiClient.SERVER at. The first test covers the formatted
 * mobile display, the local length check, the show-password toggle and the texted code. It then
 * enters a wrong code and then the right one, which it reads from the server's recorded codes, and
 * checks that the screen finishes with RESULT_OK. The second test overrides the server property
 * with an address nothing answers on. Replies arrive on background threads, so each check goes
 * through StubServerRule.waitFor, which idles the main looper between polls.
 */
package com.privinia.saas.login.zlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;

import androidx.appcompat.app.AlertDialog;

import com.privinia.saas.login.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.login.core.page.ResetPasswordBottomSheetDialog;
import app.core.base.network.ApiClient;
import stubs.server.LoginEndpoints;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aNewPasswordIsConfirmedWithTheTextedCodeAndSet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("key_intent_data_mobile", "13800138000");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        // The raw mobile extra is shown grouped 3-4-4 with spaces, so the spaced form is expected
        // here.
        assertEquals("138 0013 8000", activity.binding.mobileNumberText.getText().toString());

        // Five characters are below the six-character minimum, so the click is refused on the
        // screen with a toast.
        activity.binding.inputField.setText("abc12");
        activity.binding.verifyButton.performClick();
        assertEquals("请输入6位及以上的数字和密码", ShadowToast.getTextOfLatestToast());
        // Toggling the box switches the input to the plain text class and leaves a typeface other
        // than the Typeface.DEFAULT instance.
        activity.binding.hidePasswordBox.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, activity.binding.inputField.getInputType());
        assertNotSame(Typeface.DEFAULT, activity.binding.inputField.getTypeface());

        activity.binding.inputField.setText("abc123456");
        // Once the text reaches the minimum length, the verify button becomes activated.
        assertTrue(activity.binding.verifyButton.isActivated());
        activity.binding.verifyButton.performClick();
        // The sheet is taken from the activity's reference right after the click, before any reply
        // is awaited.
        ResetPasswordBottomSheetDialog sheet = activity.bottomSheetRef.get();
        // Both conditions must hold: the server has issued a code for this number, and an
        // AlertDialog is on top and showing.
        StubServerRule.waitFor(() -> LoginEndpoints.of(stub.server).codes.containsKey("13800138000")
                && ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(sheet.getDialog().isShowing());
        String code = LoginEndpoints.of(stub.server).codes.get("13800138000");

        // Picking between two fixed values guarantees a wrong code even if the server happened to
        // issue "000000".
        sheet.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        sheet.getDialog().findViewById(R.id.tv_sheet_confirm).performClick();
        StubServerRule.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open so the user can try again.
        assertFalse(activity.isFinishing());
        sheet.codeInput.setText(code);
        sheet.getDialog().findViewById(R.id.tv_sheet_confirm).performClick();
        StubServerRule.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The reset_password call at index 1 must carry the password typed on the screen.
        assertEquals("abc123456", stub.server.callsTo("/v1/user/reset_password").get(1).param("password"));
    }

    @Test
    public void aRequestThatDoesNotReachTheServerShowsTheNetworkError() {
        // Nothing listens on port 1 of the loopback address, so the request fails without a
        // response; the rule's after() clears this property again.
        System.setProperty(ApiClient.SERVER, "http://127.0.0.1:1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("key_intent_data_mobile", "13800138000");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        activity.binding.inputField.setText("abc123456");
        activity.binding.verifyButton.performClick();
        StubServerRule.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
