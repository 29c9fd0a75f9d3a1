/*
 * Robolectric tests for user-centre activities that each host a FlutterFragment. Each test finds
 * the fragment in R.id.content, checks its route, and acts as the Flutter side by calling
 * invokeMethod with an Answer. The Answer records whichever MethodChannel.Result callback fires.
 * Tests then check the answer maps, where numbers compare as doubles, and the calls the server
 * recorded. logIn registers a session straight on the server and stores it on the device, without
 * sending a login request.
 */
package com.privinia.client.android.module_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.privinia.client.android.module_user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import comment.dialog.ReplyCommentDialog;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.plugin.common.MethodChannel;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class UserFlutterPagesTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /** What the Flutter page receives as the answer to one call. */
    static class Answer implements MethodChannel.Result {
        /**
         * Holds the raw result. Callers read result maps through unchecked casts.
         */
        Object success;
        String errorMessage;
        boolean notImplemented;
        /**
         * Each of the three callbacks sets this, so waiting on it covers success, error and
         * notImplemented alike.
         */
        boolean answered;

        @Override
        public void success(Object result) {
            success = result;
            answered = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.errorMessage = errorMessage;
            answered = true;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            answered = true;
        }
    }

    static FlutterFragment page(FragmentActivity activity, String route) {
        // The cast fails unless the hosted fragment is a FlutterFragment.
        FlutterFragment page = (FlutterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(route, page.getRoute());
        return page;
    }

    /** The page calls method with arguments and waits for the answer. */
    static Answer call(FlutterFragment page, String method, Map<String, Object> arguments) {
        Answer answer = new Answer();
        page.invokeMethod(method, arguments, answer);
        // Returns only after one of the Result callbacks has run.
        StubServerRule.waitFor(() -> answer.answered);
        return answer;
    }

    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Pairs are name then value, and each name must be a String or the cast throws.
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    void logIn(String user) {
        // Maps the session to the user on the server, then saves the same session for the app to
        // send.
        stub.server.sessions.put("sess-" + user, user);
        app.common.login.core.user.UserSession.saveSession(RuntimeEnvironment.getApplication(), "sess-" + user);
    }

    @Test
    public void feedbackPageSubmitsSuggestionAndOtherCallsAreNotImplemented() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FlutterFragment page = page(activity, "flutter://user_center/feedback");

        Answer answer = call(page, "submitFeedback", args("content", "希望增加夜间模式", "contact", "13800000000"));
        // error_code 0 means accepted, and the server received both content and contact.
        assertEquals(0.0, ((Map) answer.success).get("error_code"));
        StubServer.Call received = stub.server.callsTo("/v1/cms/suggestions/send_suggestions").get(0);
        assertEquals("希望增加夜间模式", received.param("content"));
        assertEquals("13800000000", received.param("contact"));

        // Content that is only a space is rejected through a message in the success map, not
        // through error().
        Answer empty = call(page, "submitFeedback", args("content", " "));
        assertEquals("请填写反馈内容", ((Map) empty.success).get("error_msg"));
        // A method this page does not serve answers notImplemented.
        assertTrue(call(page, "requestMyFavorites", null).notImplemented);
    }

    @Test
    public void favoritesPageLoadsTheUsersFavoritesByPage() {
        logIn("10001");
        MyFavoritesActivity activity = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        FlutterFragment page = page(activity, "flutter://user_center/favorites");

        // Page 2 with limit 1 returns the second of two favourites.
        Map data = (Map) ((Map) call(page, "requestMyFavorites", args("page", 2, "limit", 1)).success).get("data");
        assertEquals(2.0, data.get("total"));
        List<Map> rows = (List<Map>) data.get("rows");
        assertEquals(1, rows.size());
        assertEquals("入门降噪耳机横评", rows.get(0).get("title"));
    }

    @Test
    public void commentsPageLoadsMyCommentsAndRepliesThroughTheCommentBox() {
        logIn("u2");
        MyCommentListActivity activity = Robolectric.buildActivity(MyCommentListActivity.class).setup().get();
        FlutterFragment page = page(activity, "flutter://user_center/comments");
        Map data = (Map) ((Map) call(page, "requestMyComments", null).success).get("data");
        assertEquals(8.0, data.get("total"));

        Answer shown = call(page, "showCommentBox", args("channel_id", "1", "article_id", "1001",
                "article_title", "标题", "parent_id", "c2", "reply_name", "阿青"));
        assertFalse(shown.notImplemented);
        // showCommentBox answers without notImplemented. The looper is then idled 300 ms before
        // the dialog is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ReplyCommentDialog dialog = (ReplyCommentDialog) activity.getSupportFragmentManager().findFragmentByTag("ReplyCommentDialog");
        assertEquals("阿青", dialog.replyUserView.getText().toString());
        dialog.inputView.setText("同意");
        dialog.sendButton.performClick();
        // Sending submits a comment with the article, channel and parent ids that were given to
        // showCommentBox.
        StubServerRule.waitFor(() -> !stub.server.callsTo("/v1/user/comment/submit").isEmpty());
        StubServer.Call submit = stub.server.callsTo("/v1/user/comment/submit").get(0);
        assertEquals("1001", submit.param("article_id"));
        assertEquals("1", submit.param("channel_id"));
        assertEquals("c2", submit.param("parent_id"));

        // The total rises from 8 to 9, and the newest row is the reply just sent.
        Map again = (Map) ((Map) call(page, "requestMyComments", args("page", 1, "limit", 1)).success).get("data");
        Map newest = ((List<Map>) again.get("rows")).get(0);
        assertEquals(9.0, again.get("total"));
        assertEquals("同意", newest.get("content"));
        assertEquals("阿青", newest.get("reply_name"));
    }

    @Test
    public void aFailedRequestAnswersThePageWithTheError() {
        MyFavoritesActivity activity = Robolectric.buildActivity(MyFavoritesActivity.class).setup().get();
        // Stopping the server makes the request fail, so the page gets error() with a message
        // rather than notImplemented.
        stub.server.stop();
        Answer answer = call(page(activity, "flutter://user_center/favorites"), "requestMyFavorites", null);
        assertFalse(answer.notImplemented);
        assertNotNull(answer.errorMessage);
    }

    @Test
    public void aSubmitOutlivesTheStopAndIsDisposedWithThePage() {
        ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class).setup();
        Answer stopped = new Answer();
        // A submit started before the stop still answers after the activity is stopped.
        page(controller.get(), "flutter://user_center/feedback").invokeMethod("submitFeedback", args("content", "卡顿"), stopped);
        controller.pause().stop();
        StubServerRule.waitFor(() -> stopped.answered);

        Answer destroyed = new Answer();
        page(controller.get(), "flutter://user_center/feedback").invokeMethod("submitFeedback", args("content", "闪退"), destroyed);
        // Destroying the activity disposes the pending submit. The 500 ms wait gives a late answer
        // time to arrive, and none does.
        controller.destroy();
        assertTrue(controller.get().submitDisposable.isDisposed());
        long until = System.currentTimeMillis() + 500;
        StubServerRule.waitFor(() -> System.currentTimeMillis() > until);
        assertFalse(destroyed.answered);
    }
}
