/*
 * Drives the search input screen under Robolectric: each test opens it through its router route
 * with keyword, tab index and isFromResult extras, then types and taps, and checks the intents it
 * starts, whether it finishes, and how many rows the search history table holds. The history count
 * and the history list are not read straight after a search; they are polled with
 * StubServerRule.waitFor until they settle. The last test starts from the result screen and lets
 * it open the input screen for a result. It then feeds that result back, so the keyword and the
 * tab are checked across the round trip.
 */
package com.privinia.client.bjxq.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.privinia.client.bjxq.search.input.SearchInputActivity;
import com.privinia.client.bjxq.search.result.SearchResultActivity;
import com.privinia.client.nas.R;
import com.privinia.zzkit.db.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class SearchInputActivityTest {

    /** Opens the search screen the way the app does: through its route, with the given extras. */
    private SearchInputActivity open(String keyword, int index, boolean fromResult) {
        // Under Robolectric the route navigation does not create the activity. It only records a
        // start intent on the application, which is read back and then built and brought up to
        // resumed through setup.
        ARouter.getInstance().build("/search/common_search").withString("keyword", keyword)
                .withInt("index", index).withBoolean("isFromResult", fromResult)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checks that the route still resolves to this screen, so a route pointing elsewhere fails
        // here rather than later at a cast or a missing view.
        assertEquals(SearchInputActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchInputActivity.class, intent).setup().get();
    }

    /**
     * Reads up to 20 newest rows from the app-wide database instance. The tests only expect 0 or 1
     * rows, so the cap never hides a row they count.
     */
    private static int historySize() {
        return AppDatabase.Holder.INSTANCE.searchHistoryDao().getLatest(20).size();
    }

    @Test
    public void searchSavesHistoryAndOpensResultThenTagSearchesAgain() {
        // With no keyword and tab 0, the input gets focus and the first of the two tabs is
        // selected.
        SearchInputActivity activity = open(null, 0, false);
        assertTrue(activity.inputEdit.hasFocus());
        TabLayout tabs = activity.findViewById(R.id.tab);
        assertEquals("内容", tabs.getTabAt(0).getText());
        assertEquals("商品", tabs.getTabAt(1).getText());
        assertEquals(0, tabs.getSelectedTabPosition());

        // The surrounding spaces are typed on purpose: the keyword extra must come back trimmed to
        // "phone".
        activity.inputEdit.setText(" phone ");
        // The keyboard's search action is one way into the search; the other tests use the search
        // icon and the search button.
        activity.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("phone", result.getStringExtra("keyword"));
        assertEquals(0, result.getIntExtra("index", -1));
        // A normal search hands over to the result screen and closes itself, unlike the
        // from-result case at the end of the file.
        assertTrue(activity.isFinishing());
        StubServerRule.waitFor(() -> historySize() == 1);

        // A second screen reads the saved history back. The wait covers both the container
        // becoming visible and the list laying out its single tag.
        SearchInputActivity again = open(null, 0, false);
        RecyclerView history = again.findViewById(R.id.rv_search_history);
        StubServerRule.waitFor(() -> again.historyContainer.getVisibility() == View.VISIBLE && history.getChildCount() == 1);
        View tag = history.getChildAt(0);
        assertEquals("phone", ((TextView) tag.findViewById(R.id.tv_tag)).getText().toString());
        // Tapping a history tag searches again, with the tag's text as the keyword.
        tag.performClick();
        assertEquals("phone", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void blankKeywordDoesNothingAndDeleteIconClears() {
        // Opening with "pad" fills the input in advance, so the clear icon has something to clear.
        SearchInputActivity activity = open("pad", 0, false);
        assertEquals("pad", activity.inputEdit.getText().toString());
        View edit = activity.inputEdit;
        long now = System.currentTimeMillis();
        // An ACTION_UP two pixels inside the right edge, at y 5, falls on the trailing delete
        // area. The touch handler answers it by emptying the text.
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, edit.getWidth() - 2, 5, 0));
        assertEquals("", activity.inputEdit.getText().toString());

        // Text made only of spaces counts as blank: the search icon starts nothing, keeps the
        // screen open and saves no history.
        activity.inputEdit.setText("   ");
        activity.findViewById(R.id.iv_search).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(0, historySize());
    }

    @Test
    public void clearDialogAsksAndEmptiesHistory() {
        SearchInputActivity first = open("tv", 0, false);
        // Seeds one history row through a real search rather than by writing the table directly.
        first.searchButton.performClick();
        StubServerRule.waitFor(() -> historySize() == 1);

        SearchInputActivity activity = open(null, 0, false);
        StubServerRule.waitFor(() -> activity.historyContainer.getVisibility() == View.VISIBLE);
        activity.clearHistoryButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel (取消) closes the dialog and leaves both the history container and the saved row in
        // place.
        findByText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.historyContainer.getVisibility());
        assertEquals(1, historySize());

        activity.clearHistoryButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog carries the question text. Pressing 确定 hides the container at once,
        // and the row's deletion is awaited separately.
        assertTrue(findByText(confirm.getWindow().getDecorView(), "确定清空搜索历史？") != null);
        findByText(confirm.getWindow().getDecorView(), "确定").performClick();
        assertEquals(View.GONE, activity.historyContainer.getVisibility());
        StubServerRule.waitFor(() -> historySize() == 0);
    }

    @Test
    public void resultScreenChangesKeywordThroughInputScreen() {
        // The result screen is built directly with tab index 1, so the second tab's selection can
        // be followed through the round trip.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("keyword", "phone").putExtra("index", 1);
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, start).setup();
        SearchResultActivity result = controller.get();
        assertEquals("phone", result.keywordView.getText().toString());
        assertEquals(1, result.tabLayout.getSelectedTabPosition());

        result.keywordView.performClick();
        // Tapping the keyword starts the input screen for a result and sets isFromResult, which
        // changes how the input screen ends.
        Intent request = shadowOf(result).getNextStartedActivityForResult().intent;
        assertTrue(request.getBooleanExtra("isFromResult", false));
        SearchInputActivity input = Robolectric.buildActivity(SearchInputActivity.class, request).setup().get();
        assertEquals(1, ((TabLayout) input.findViewById(R.id.tab)).getSelectedTabPosition());
        input.inputEdit.setText("camera");
        input.searchButton.performClick();
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        Intent next = shadowOf(input).getNextStartedActivity();
        // In from-result mode the input screen sets RESULT_OK and finishes instead of opening a
        // new result screen. Both a null next intent and an intent for any other screen pass this
        // check.
        assertTrue(next == null || !SearchResultActivity.class.getName().equals(next.getComponent().getClassName()));

        // Delivers the input screen's result intent to the waiting result screen, which then shows
        // the new keyword and keeps the same tab.
        shadowOf(result).receiveResult(request, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        assertEquals("camera", result.keywordView.getText().toString());
        assertEquals(1, result.tabLayout.getSelectedTabPosition());
    }

    /**
     * Searches the view tree depth first for the first TextView whose whole text equals the given
     * string, and returns null if none matches. Buttons are TextViews too, so callers use it both
     * to click dialog buttons and to assert that a text is shown.
     */
    static View findByText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
