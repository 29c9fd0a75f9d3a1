/*
 * Builds a ShortcutViewGroup with spanCount 5 from an attribute set and gives it seven items. It
 * measures the group at the screen width less 24dp, then checks the resulting flexbox lines and
 * the click callback. The children follow the order of the items passed to setData, so child 5 is
 * the sixth item.
 */
package com.privinia.core.lego.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.google.android.flexbox.FlexLine;
import com.privinia.client.nas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import e.j.j.g.ShortcutClickHandler;

@RunWith(RobolectricTestRunner.class)
public class ShortcutViewGroupTest {

    @Test
    public void laysOutSpanCountToARowAndReportsTheTappedShortcut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ShortcutViewGroup group = new ShortcutViewGroup(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.spanCount, "5").build());
        List<ShortcutView.ShortcutItem> items = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            items.add(new ShortcutView.ShortcutItem("item" + i, "tag" + i));
        }
        group.setData(items);
        List<ShortcutView> clicked = new ArrayList<>();
        group.setOnItemClickListener((ShortcutClickHandler) clicked::add);

        // Width is the display width minus 24dp in pixels, measured EXACTLY. Height is UNSPECIFIED
        // so that every line is laid out.
        int width = activity.getResources().getDisplayMetrics().widthPixels
                - (int) (24 * activity.getResources().getDisplayMetrics().density);
        group.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        List<FlexLine> lines = group.getFlexLines();
        // Seven items at five per row give a full first line and a second line of 7 − 5 = 2.
        assertEquals(2, lines.size());
        assertEquals(5, lines.get(0).getItemCount());
        assertEquals(2, lines.get(1).getItemCount());

        ShortcutView sixth = (ShortcutView) group.getChildAt(5);
        assertEquals("item5", sixth.getText().toString());
        // The listener receives the tapped view itself, and its tag is the item's second string.
        sixth.performClick();
        assertEquals(1, clicked.size());
        assertSame(sixth, clicked.get(0));
        assertEquals("tag5", clicked.get(0).getTag());
    }
}
