/*
 * Opens the detail screen through its route with different ids and checks how its detail fragment
 * loads, renders and reacts. open builds the activity from the intent the route starts, and loaded
 * waits until the loading view is gone. page hands an action and its JSON parameters to the web
 * view's JS bridge the way the page would, and lastJs reads the script last run in the web view.
 * Each id picks a server response: 3001 a full detail, 3002 one whose comments are closed and 3999
 * an unknown one.
 */
package com.privinia.client.android.community.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privinia.client.nas.R;
import com.privinia.core.detail_js.DetailWebViewClientBean;
import com.privinia.core.detail_js.bean.ShareOnLineBean;
import com.privinia.zzkit.bean.BaskVideoEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.client.detail.source.config.MutedState;
import app.client.shared.share.ShareManager;
import app.detail.dianping.DianPingFragment;
import comment.dialog.CommentDialogFragment;
import ext.detail.DetailNavigator;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class BaskDetailActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private static BaskDetailActivity open(String id) {
        ARouter.getInstance().build("/shequ/detail_shaiwu").withString("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(BaskDetailActivity.class, intent).setup().get();
    }

    private static DianPingFragment loaded(String id) {
        DianPingFragment fragment = open(id).detailFragment;
        // The fragment exists right after setup, but its content comes from the server later; the
        // loading view going away marks the end of that.
        StubServerRule.waitFor(() -> fragment.loadingView.getVisibility() == View.GONE);
        return fragment;
    }

    private static void page(DianPingFragment fragment, String action, String params) {
        fragment.webViewClient.jsBridge.postMessage(action, params, null);
        StubServerRule.waitFor(() -> true);
    }

    private static String lastJs(DianPingFragment fragment) {
        return shadowOf(fragment.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void missingIdToastsAndFinishesWithResult100() {
        BaskDetailActivity activity = open(null);
        assertEquals("文章ID错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Result 100 and no fragments: the activity stops before it adds the detail fragment.
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void loadsReviewWithAuthorBarHiddenFieldsAndCache() {
        DianPingFragment fragment = loaded("3001");
        assertEquals("3001", stub.server.callsTo("/v1/cms/shequ/bask_detail").get(0).param("article_id"));
        String html = shadowOf(fragment.webView).getLastLoadDataWithBaseURL().data;
        // The html must contain the title text, a hidden field with value 1, and a device_id field
        // placed before the closing body tag; passing html as the message prints it if the check
        // fails.
        assertTrue(html, html.contains("通勤一个月的降噪体验") && html.contains("id='J_has_wechat' value='1'")
                && html.indexOf("id='device_id'") < html.indexOf("</body>"));
        assertEquals("耳机控", fragment.nicknameView.getText().toString());
        assertEquals(View.VISIBLE, fragment.authIconView.getVisibility());
        assertEquals(View.VISIBLE, fragment.interactionView.getVisibility());
        assertEquals(View.VISIBLE, fragment.bottomBar.shareView.getVisibility());
        assertEquals(1, ((DetailWebViewClientBean) fragment.webViewClient.params).shaiwu_imge_list.get(0).is_video);
        // The detail is also cached under "bask" plus the id, here "bask3001".
        assertTrue(DetailNavigator.loadCache(fragment.dataStore, "bask3001").getDetail_json().contains("降噪耳机一个月点评"));
    }

    @Test
    public void unknownReviewShowsErrorState() {
        DianPingFragment fragment = loaded("3999");
        assertEquals(View.VISIBLE, fragment.stateHelper.errorView.getVisibility());
        assertEquals(View.GONE, fragment.contentView.getVisibility());
    }

    @Test
    public void pageActionsMuteCouponsAndComments() {
        // Writes a session and user id straight into the user_session preferences and registers
        // s900 with the server, so the fragment's requests count as user 900's.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", Context.MODE_PRIVATE).edit()
                .putString("sess", "s900").putString("user_id", "900").commit();
        stub.server.sessions.put("s900", "900");
        DianPingFragment fragment = loaded("3001");
        page(fragment, "muted_record", "{\"muted\":\"1\"}");
        assertTrue(MutedState.muted);
        // After muting, resetVoiceState sends the stored mute state back to the page as a
        // time_muted_record action.
        fragment.resetVoiceState();
        assertEquals("peformAction(\"module_detail_common\",\"time_muted_record\",{\"muted\":\"1\"})", lastJs(fragment));
        // A video event with duration 12 is passed on to the page, and its JSON ends with that
        // duration.
        EventBus.getDefault().post(new BaskVideoEvent("0", "12"));
        assertTrue(lastJs(fragment).endsWith("{\"duration\":\"12\"})"));

        page(fragment, "reading_length", "{\"content_length\":\"100\"}");
        // A content_length of 100 must leave a positive stored length.
        assertTrue(fragment.contentLength > 0);

        // pickup_type 2 shows the coupon dialog with its code and the right-hand button hidden.
        // pickup_type 3 shows the tips dialog with the desc text. Each dialog is dismissed so the
        // next check starts without it.
        page(fragment, "pick_up_coupon", "{\"coupon_info\":{\"pickup_type\":\"2\",\"code\":\"BASK88\"}}");
        assertTrue(fragment.couponDialog.isShowing());
        assertEquals("券码：BASK88", fragment.couponDialog.couponText.getText().toString());
        assertEquals(View.GONE, fragment.couponDialog.findViewById(R.id.tv_right).getVisibility());
        fragment.couponDialog.dismiss();
        page(fragment, "pick_up_coupon", "{\"coupon_info\":{\"pickup_type\":\"3\",\"desc\":\"到店出示即可\"}}");
        assertTrue(fragment.tipsDialog.isShowing());
        assertEquals("到店出示即可", fragment.tipsDialog.contentView.getText().toString());
        fragment.tipsDialog.dismiss();

        // lift_comments opens the comment dialog as a child fragment; its input view exists only
        // once the dialog is created, hence the wait before typing.
        page(fragment, "lift_comments", "{\"article_hash_id\":\"3001\"}");
        CommentDialogFragment dialog = (CommentDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("CommentDialogFragment");
        StubServerRule.waitFor(() -> dialog.inputView != null);
        dialog.inputView.setText("很实用");
        dialog.sendButton.performClick();
        // Sending posts the text to the comment-submit endpoint and then pushes the new comment
        // into the page through push_new_comment.
        StubServerRule.waitFor(() -> lastJs(fragment).contains("push_new_comment"));
        assertTrue(lastJs(fragment).contains("很实用"));
        assertEquals("很实用", stub.server.callsTo("/v1/user/comment/submit").get(0).param("content"));
    }

    @Test
    public void commentButtonToastsWhenCommentsAreClosed() {
        DianPingFragment fragment = loaded("3002");
        fragment.bottomBar.commentView.performClick();
        assertEquals("评论已关闭", ShadowToast.getTextOfLatestToast());
        // With comments closed, the button only shows the toast and never adds the dialog.
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("CommentDialogFragment"));
    }

    @Test
    public void shareHandsTheShareInfoToTheShareSdk() {
        DianPingFragment fragment = loaded("3001");
        fragment.bottomBar.shareView.performClick();
        // The share manager's agent keeps every object it was asked to share; the last one is this
        // share's bean, filled from the loaded detail.
        List<Object> shared = ShareManager.Holder.INSTANCE.agent.shared;
        ShareOnLineBean bean = (ShareOnLineBean) shared.get(shared.size() - 1);
        assertEquals("降噪耳机一个月点评", bean.share_title);
        assertEquals("降噪耳机｜通勤一个月的真实感受", bean.share_pyq_title);
        assertFalse(bean.other_pic_share.isEmpty());
    }
}
