/*
 * Opens the deal detail screen through its router route with an article id and checks three
 * outcomes. An empty id is rejected before any fragment exists. A known deal shows its coupon,
 * whose dialog copies the code, opens the coupon page and closes. An unknown deal toasts the
 * server's message. The StubServerRule field answers the screen's requests and records them for
 * the parameter checks.
 */
package com.privinia.core.haojia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privinia.client.nas.R;
import com.privinia.core.haojia.dialog.CouponCodeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import e.j.d.h.HaojiaDetailFragment;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HaojiaDetailActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    private HaojiaDetailActivity open(String id) {
        // Navigation only records the start intent, which is then built into a running activity.
        ARouter.getInstance().build("/haojia/detail_haojia").withString("id", id).navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(HaojiaDetailActivity.class, intent).setup().get();
    }

    @Test
    public void missingIdToastsAndFinishes() {
        // An empty id is enough to fail: the toast is shown, the screen finishes, and no detail
        // fragment is created.
        HaojiaDetailActivity activity = open("");
        assertEquals("文章ID错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(activity.detailFragment);
    }

    @Test
    public void dealShowsAndCouponCopiesUsesAndCloses() {
        HaojiaDetailActivity activity = open("2001");
        HaojiaDetailFragment fragment = activity.detailFragment;
        // The coupon view turning visible marks that the detail answer has been bound, so the
        // title and price can be read after it.
        StubServerRule.waitFor(() -> fragment.couponView.getVisibility() == View.VISIBLE);
        // The route's id must reach the server as article_id.
        assertEquals("2001", stub.server.callsTo("/v1/cms/haojia/haojia_detail").get(0).param("article_id"));
        assertEquals("相机 X100 限时直降", fragment.titleView.getText().toString());
        assertEquals("4999元（券后）", fragment.priceView.getText().toString());

        fragment.couponView.performClick();
        CouponCodeDialog dialog = fragment.couponDialog;
        assertTrue(dialog.isShowing());
        assertEquals("券码：CAM500OFF", dialog.couponText.getText().toString());

        // tv_left copies the bare code, without the "券码：" label shown in the dialog, and confirms
        // with a toast.
        dialog.findViewById(R.id.tv_left).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CAM500OFF", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("优惠码复制成功！", ShadowToast.getTextOfLatestToast());

        // tv_right opens the hybrid web page with a coupon URL that ends in the article id.
        dialog.findViewById(R.id.tv_right).performClick();
        Intent use = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.privinia.core.zzhybrid.HybridActivity", use.getComponent().getClassName());
        assertEquals("https://h5.service.example/mall/coupon/2001", use.getStringExtra("url"));

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unknownDealToastsTheServerMessage() {
        open("2999");
        // The failure shows only as a toast carrying the server's own message, so the test waits
        // on the toast text.
        StubServerRule.waitFor(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
