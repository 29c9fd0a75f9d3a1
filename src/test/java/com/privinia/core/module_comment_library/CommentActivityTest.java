/*
 * Exercises the comment list screen against the stub server. Each test starts the activity with
 * article, channel and anchor extras and waits for rows, the empty page or the error page. It then
 * drives paging, filters, reply expansion, likes, login and the comment dialogs, checking both the
 * views and the requests the server recorded. Every wait also advances the main looper through
 * settle, because the screen relies on short delays. Login comes either from a session planted
 * before opening or from finishing the login screen the activity starts for a result.
 */
package com.privinia.core.module_comment_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.client.nas.R;
import com.privinia.saas.login.zlogin.ThirdPartyLoginActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.login.core.user.UserSession;
import app.core.base.network.ApiClient;
import comment.dialog.CommentDialogFragment;
import comment.dialog.ReplyCommentDialog;
import stubs.server.StubServer;
import testsupport.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule
    public StubServerRule stub = new StubServerRule();

    /** The activities a test opened; destroyed after it, as the app's would be, so none hears a later test's login. */
    private final List<ActivityController<CommentActivity>> opened = new ArrayList<>();

    @After
    public void destroyActivities() {
        for (ActivityController<CommentActivity> controller : opened) {
            // Takes each controller through the same order the framework uses when leaving a
            // screen. Without this, the activities stay resumed into the next test.
            controller.pause().stop().destroy();
        }
    }

    private CommentActivity open(String articleId, String anchorId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra(CommentActivity.KEY_COMMENT_ARTICLE_ID, articleId)
                .putExtra(CommentActivity.KEY_COMMENT_CHANNEL_ID, "1")
                .putExtra(CommentActivity.KEY_COMMENT_ANCHOR_ID, anchorId);
        CommentActivity activity = start(intent);
        // Opening is done once the first answer has been applied in any of its three forms: rows
        // in the adapter, the empty page or the error page.
        await(() -> activity.adapter.getItemCount() > 0 || activity.pageStatusLayout.emptyView.getVisibility() == View.VISIBLE
                || activity.pageStatusLayout.errorView.getVisibility() == View.VISIBLE);
        return activity;
    }

    private CommentActivity start(Intent intent) {
        // Every activity goes through start, so it is recorded for destruction after the test.
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** A session the stand-in knows, as a login leaves it. */
    private void login() {
        // The server's session map and the saved client session must agree: the server knows
        // sess-9 as user u9, and the app sends sess-9.
        stub.server.sessions.put("sess-9", "u9");
        UserSession.saveSession(RuntimeEnvironment.getApplication(), "sess-9");
    }

    /** Finishes the login page that the activity started, as the user would, and hands back its result. */
    private static void completeLogin(CommentActivity activity) {
        // The activity must have started the login screen for a result; the test fails here if it
        // started anything else.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ThirdPartyLoginActivity.class.getName(), intent.getComponent().getClassName());
        ThirdPartyLoginActivity login = Robolectric.buildActivity(ThirdPartyLoginActivity.class, intent).setup().get();
        // The login screen is left to finish by itself. Its result code and intent are then
        // delivered to the comment screen as its activity result.
        StubServerRule.waitFor(login::isFinishing);
        shadowOf(activity).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /** Runs the main looper past the app's short delays (scrolling to the anchor, collapsing). */
    private static void settle() {
        // Advances the main looper by 300 ms of virtual time. Delays the tests rely on must stay
        // shorter than this for the waits to see their effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits for answers from the stand-in while the app's animations and delays run. */
    private static void await(BooleanSupplier condition) {
        // Each poll first advances the looper, so posted and delayed callbacks run between checks
        // of the condition.
        StubServerRule.waitFor(() -> {
            settle();
            return condition.getAsBoolean();
        });
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gives the position a view holder, which an off-screen position would not
        // have.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row's count and whether it is coloured as liked. */
    private static void assertLike(CommentActivity activity, View row, String count, boolean liked) {
        TextView view = row.findViewById(R.id.tv_approve_num);
        assertEquals(count, view.getText().toString());
        // Liked counts use product_color and others use color666. The check compares resolved
        // colour values, not resource ids.
        assertEquals(ContextCompat.getColor(activity, liked ? R.color.product_color : R.color.color666), view.getCurrentTextColor());
    }

    private List<StubServer.Call> lists() {
        return stub.server.callsTo("/v1/user/comment/list");
    }

    private List<StubServer.Call> submits() {
        return stub.server.callsTo("/v1/user/comment/submit");
    }

    /**
     * Dialogs are found by a fragment tag equal to their class's simple name, after settling so
     * that a pending show has run. A null result means the dialog is not shown or has been
     * dismissed.
     */
    private static <T> T dialog(CommentActivity activity, Class<T> type) {
        settle();
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void listLoadsScrollsToAnchorPagesAndFilters() {
        // Anchor c15 opens the first page, 20 of 26 comments, scrolled so that its row at position
        // 12 is the first one visible.
        CommentActivity activity = open("1001", "c15");
        assertEquals(20, activity.adapter.getItemCount());
        assertEquals("评论（26）", activity.commentCountView.getText().toString());
        LinearLayoutManager manager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        assertEquals(12, manager.findFirstVisibleItemPosition());
        assertEquals("c15", activity.adapter.comments.get(12).getComment_id());
        // Row 4 is written by the author and carries the author flag; row 5 does not.
        activity.recyclerView.scrollToPosition(4);
        settle();
        View author = row(activity.recyclerView, 4);
        assertEquals("老李", text(author, R.id.tv_nickname));
        assertEquals(View.VISIBLE, author.findViewById(R.id.tv_comment_from_author_flag).getVisibility());
        assertEquals(View.GONE, row(activity.recyclerView, 5).findViewById(R.id.tv_comment_from_author_flag).getVisibility());

        // The next-page request carries a cursor of comment_id (c8 here) and its sort_v2 value,
        // and adds 2 rows for 22 in all.
        activity.refreshLayout.autoLoadMore();
        await(() -> activity.adapter.getItemCount() == 22 && activity.refreshLayout.getState() == RefreshState.None);
        StubServer.Call next = lists().get(1);
        assertEquals("c8", next.param("comment_id"));
        assertEquals("00000000-00000008", next.param("sort_v2"));
        // autoLoadMore returning false shows that the end of the data has been marked, so no
        // further page is requested.
        assertFalse(activity.refreshLayout.autoLoadMore());

        // Refresh starts again from the first page: the third request sends an empty comment_id,
        // and the adapter is back to 20 rows.
        activity.refreshLayout.autoRefresh();
        await(() -> lists().size() == 3 && activity.adapter.getItemCount() == 20);
        assertEquals("", lists().get(2).param("comment_id"));

        ((ViewGroup) activity.findViewById(R.id.comment_filter)).getChildAt(1).performClick();
        // Waits for the fourth request, sent by tapping the second filter option, and for c22 to
        // lead the list. That request must carry order=time.
        await(() -> lists().size() == 4 && "c22".equals(activity.adapter.comments.get(0).getComment_id()));
        assertEquals("time", lists().get(3).param("order"));
    }

    @Test
    public void refusedNextPageEndsTheLoadMoreSoItCanBeTriedAgain() {
        CommentActivity activity = open("1001", null);
        // From here on every list request is answered with error code 5, so the next page is
        // refused.
        stub.server.route("/v1/user/comment/list", call -> StubServer.error(5, "稍后再试"));
        activity.refreshLayout.autoLoadMore();
        // The refused page must return the layout to the None state and keep the 20 rows.
        // autoLoadMore then returns true and a third request goes out, which shows the refusal did
        // not mark the list as finished.
        await(() -> lists().size() == 2 && activity.refreshLayout.getState() == RefreshState.None);
        assertEquals(20, activity.adapter.getItemCount());
        assertTrue(activity.refreshLayout.autoLoadMore());
        await(() -> lists().size() == 3);
    }

    @Test
    public void emptyAnswerShowsEmptyPageAndFailureShowsErrorPageWhoseRetryReloads() {
        CommentActivity empty = open("1002", null);
        assertEquals(View.VISIBLE, empty.pageStatusLayout.emptyView.getVisibility());

        // Points the client at a local port with nothing expected to listen, so the next
        // activity's load fails at the network level.
        System.setProperty(ApiClient.SERVER, "http://127.0.0.1:9");
        // Reuses the same intent with article 1001, which has comments, so the later retry has
        // rows to show.
        CommentActivity failed = start(empty.getIntent().putExtra(CommentActivity.KEY_COMMENT_ARTICLE_ID, "1001"));
        await(() -> failed.pageStatusLayout.errorView.getVisibility() == View.VISIBLE);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Restores the stub server's address before retrying. The retry reloads, shows the list
        // and hides the error page.
        System.setProperty(ApiClient.SERVER, stub.server.url());
        failed.pageStatusLayout.retryButton.performClick();
        await(() -> failed.adapter.getItemCount() == 20);
        assertEquals(View.VISIBLE, failed.refreshLayout.getVisibility());
        assertEquals(View.GONE, failed.pageStatusLayout.errorView.getVisibility());
    }

    @Test
    public void repliesPageInCollapseToTwoAndExpand() {
        CommentActivity activity = open("1001", null);
        // The first comment's reply list shows two replies plus a footer. Position 2 is the "more"
        // row, which reports 2 further replies.
        RecyclerView replies = row(activity.recyclerView, 0).findViewById(R.id.subComment_list);
        assertEquals(3, replies.getAdapter().getItemCount());
        assertEquals("还有2条回复", text(row(replies, 2), R.id.tv_more_sub_comment));

        // Tapping the footer loads the rest. The request carries root_id c1, comment_id r2 and the
        // article id, and the list grows to four replies plus a collapse footer.
        row(replies, 2).performClick();
        await(() -> replies.getAdapter().getItemCount() == 5);
        StubServer.Call page = stub.server.callsTo("/v1/user/comment/list").get(1);
        assertEquals("c1", page.param("root_id"));
        assertEquals("r2", page.param("comment_id"));
        assertEquals("1001", page.param("article_id"));
        // Row 3 is a reply addressed to the article's author, so the receiver's author flag is
        // shown.
        View nested = row(replies, 3);
        assertEquals("老李", text(nested, R.id.tv_receive_nickname));
        assertEquals(View.VISIBLE, nested.findViewById(R.id.tv_comment_recevie_author_flag).getVisibility());
        assertEquals("收起所有回复", text(row(replies, 4), R.id.tv_more_sub_comment));

        // Collapsing returns to two replies and the footer. The second expand is checked after
        // settle alone, with no wait on the server.
        row(replies, 4).performClick();
        settle();
        assertEquals(3, replies.getAdapter().getItemCount());
        assertEquals("还有2条回复", text(row(replies, 2), R.id.tv_more_sub_comment));
        row(replies, 2).performClick();
        settle();
        assertEquals(5, replies.getAdapter().getItemCount());
    }

    @Test
    public void hiddenCommentIsRevealedAfterLoginThatALoggedOutLikeStarts() {
        CommentActivity activity = open("1001", null);
        // When logged out, row 2 shows the hidden placeholder, and no hidden_comment lookup is
        // made.
        assertEquals("该评论已被隐藏，登录后查看", text(row(activity.recyclerView, 2), R.id.tv_comment_content));
        assertTrue(stub.server.callsTo("/v1/user/user_comment/hidden_comment").isEmpty());

        // A logged-out like sends nothing and starts the login instead. After login the screen
        // fetches the hidden comment c3 and sends the pending like on c1, which raises its count
        // from 30 to 31.
        row(activity.recyclerView, 0).findViewById(R.id.tv_approve_num).performClick();
        assertTrue(stub.server.callsTo("/v1/user/comment/approve").isEmpty());
        completeLogin(activity);
        await(() -> "剧透预警：最后一步最关键".equals(text(row(activity.recyclerView, 2), R.id.tv_comment_content)));
        assertEquals("c3", stub.server.callsTo("/v1/user/user_comment/hidden_comment").get(0).param("comment_ids"));
        await(() -> stub.server.callsTo("/v1/user/comment/approve").size() == 1);
        assertEquals("c1", stub.server.callsTo("/v1/user/comment/approve").get(0).param("comment_id"));
        assertLike(activity, row(activity.recyclerView, 0), "31", true);
    }

    @Test
    public void loggedOutLikeOfAReplyIsShownAfterTheLogin() {
        CommentActivity activity = open("1001", null);
        RecyclerView replies = row(activity.recyclerView, 0).findViewById(R.id.subComment_list);
        // The same happens for a reply: the pending like on r1 is sent after login, and its count
        // goes from 2 to 3.
        row(replies, 0).findViewById(R.id.tv_approve_num).performClick();
        completeLogin(activity);
        await(() -> stub.server.callsTo("/v1/user/comment/approve").size() == 1);
        assertEquals("r1", stub.server.callsTo("/v1/user/comment/approve").get(0).param("comment_id"));
        assertLike(activity, row(replies, 0), "3", true);
    }

    @Test
    public void refusedOrFailedLikeIsTakenBackOnTheRow() {
        // The session is planted before opening, so the list loads logged in. Waiting for the
        // hidden_comment call makes sure that lookup is done before the like.
        login();
        // Error code 7 refuses every like: the server's message is toasted, and the row goes back
        // to 30 in the unliked colour.
        stub.server.route("/v1/user/comment/approve", call -> StubServer.error(7, "操作太频繁"));
        CommentActivity activity = open("1001", null);
        await(() -> stub.server.callsTo("/v1/user/user_comment/hidden_comment").size() == 1);
        row(activity.recyclerView, 0).findViewById(R.id.tv_approve_num).performClick();
        await(() -> "操作太频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertLike(activity, row(activity.recyclerView, 0), "30", false);

        // An HTTP 502 with a plain-text body gives the generic network toast, and the reply's like
        // goes back to 2.
        stub.server.route("/v1/user/comment/approve", call -> {
            call.status = 502;
            return "bad gateway";
        });
        RecyclerView replies = row(activity.recyclerView, 0).findViewById(R.id.subComment_list);
        // Both the icon and the count start a like; this tap uses the icon.
        row(replies, 0).findViewById(R.id.iv_approve).performClick();
        await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertLike(activity, row(replies, 0), "2", false);
    }

    @Test
    public void likeChangesCountAndColourThroughTheServer() {
        login();
        CommentActivity activity = open("1001", null);
        await(() -> stub.server.callsTo("/v1/user/user_comment/hidden_comment").size() == 1);
        TextView count = row(activity.recyclerView, 0).findViewById(R.id.tv_approve_num);
        assertEquals("30", count.getText().toString());
        count.performClick();
        // Each poll finds the row again rather than reading the count view captured above.
        await(() -> "31".equals(((TextView) row(activity.recyclerView, 0).findViewById(R.id.tv_approve_num)).getText().toString()));
        assertLike(activity, row(activity.recyclerView, 0), "31", true);
        StubServer.Call approve = stub.server.callsTo("/v1/user/comment/approve").get(0);
        assertEquals("c1", approve.param("comment_id"));
        // status 1 means a like. The second tap, on the icon, sends status 0 and brings the count
        // back to 30.
        assertEquals("1", approve.param("status"));

        row(activity.recyclerView, 0).findViewById(R.id.iv_approve).performClick();
        await(() -> stub.server.callsTo("/v1/user/comment/approve").size() == 2);
        assertEquals("30", text(row(activity.recyclerView, 0), R.id.tv_approve_num));
        assertEquals("0", stub.server.callsTo("/v1/user/comment/approve").get(1).param("status"));
    }

    @Test
    public void writeCommentSubmitsClosesAndShowsInNextList() {
        login();
        CommentActivity activity = open("1001", null);
        activity.findViewById(R.id.cl_container_input).performClick();
        CommentDialogFragment dialog = dialog(activity, CommentDialogFragment.class);
        assertTrue(dialog.getDialog().isShowing());
        // Surrounding spaces are trimmed before sending, and parent_id 0 marks a top-level
        // comment. On success the input is cleared and the dialog dismissed.
        dialog.inputView.setText(" 写得好[赞] ");
        dialog.sendButton.performClick();
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Call submit = submits().get(0);
        assertEquals("1001", submit.param("article_id"));
        assertEquals("1", submit.param("channel_id"));
        assertEquals("0", submit.param("parent_id"));
        assertEquals("写得好[赞]", submit.param("content"));
        assertEquals("", dialog.inputView.getText().toString());
        assertNull(dialog(activity, CommentDialogFragment.class));

        ((ViewGroup) activity.findViewById(R.id.comment_filter)).getChildAt(1).performClick();
        // Sorting by time puts the new comment first, shown under the logged-in user's nickname.
        await(() -> lists().size() == 2 && "写得好[赞]".equals(activity.adapter.comments.get(0).getContent()));
        assertEquals("路人甲", text(row(activity.recyclerView, 0), R.id.tv_nickname));
    }

    @Test
    public void typingPastTheCapKeepsTwoThousandCharacters() {
        CommentActivity activity = open("1001", null);
        activity.findViewById(R.id.cl_container_input).performClick();
        CommentDialogFragment dialog = dialog(activity, CommentDialogFragment.class);
        // The text is filled to exactly 2000 characters and one more is appended at the end. The
        // length stays 2000, so input past the cap is dropped.
        dialog.inputView.setText("字".repeat(2000));
        dialog.inputView.setSelection(2000);
        dialog.inputView.append("多");
        assertEquals(2000, dialog.inputView.getText().length());
    }

    @Test
    public void replyDialogIsHeadedByTheAuthorAndSubmitsWithTheParent() {
        login();
        CommentActivity activity = open("1001", null);
        // Tapping a comment's text opens the reply dialog, headed with that comment's author. The
        // reply is then sent with parent_id c2.
        row(activity.recyclerView, 1).findViewById(R.id.tv_comment_content).performClick();
        ReplyCommentDialog dialog = dialog(activity, ReplyCommentDialog.class);
        assertEquals("阿青", dialog.replyUserView.getText().toString());
        dialog.inputView.setText("同意");
        dialog.sendButton.performClick();
        await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Call submit = submits().get(0);
        assertEquals("c2", submit.param("parent_id"));
        assertEquals("1001", submit.param("article_id"));

        // After a refresh, the replied comment at position 1 reports one child.
        activity.refreshLayout.autoRefresh();
        await(() -> lists().size() == 2 && activity.adapter.comments.get(1).getChild_total() == 1);
    }

    @Test
    public void emptyInputAndServerErrorKeepTheDialogOpen() {
        login();
        // For article 404 the submit is refused with the server's message. The dialog stays open
        // with the text kept.
        CommentActivity activity = open("404", null);
        activity.findViewById(R.id.cl_container_input).performClick();
        CommentDialogFragment dialog = dialog(activity, CommentDialogFragment.class);
        // Blank input is stopped in the app: the toast appears at once with no wait, and the count
        // of one submit below shows it sent nothing.
        dialog.inputView.setText("   ");
        dialog.sendButton.performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        dialog.inputView.setText("有人吗");
        dialog.sendButton.performClick();
        await(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, submits().size());
        assertEquals("有人吗", dialog.inputView.getText().toString());
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void expiredSessionOnSubmitLogsOut() {
        // The server does not accept this saved session. The list still loads, but the submit is
        // answered as expired, which toasts and logs the user out.
        UserSession.saveSession(RuntimeEnvironment.getApplication(), "expired");
        CommentActivity activity = open("1001", null);
        activity.findViewById(R.id.cl_container_input).performClick();
        CommentDialogFragment dialog = dialog(activity, CommentDialogFragment.class);
        dialog.inputView.setText("还在吗");
        dialog.sendButton.performClick();
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void loggedOutSendStartsTheLoginThenSubmits() {
        // When logged out, send starts the login and submits nothing. Once the login completes,
        // the typed text is submitted.
        CommentActivity activity = open("1001", null);
        activity.findViewById(R.id.cl_container_input).performClick();
        CommentDialogFragment dialog = dialog(activity, CommentDialogFragment.class);
        dialog.inputView.setText("先登录再说");
        dialog.sendButton.performClick();
        assertTrue(submits().isEmpty());
        completeLogin(activity);
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("先登录再说", submits().get(0).param("content"));
    }
}
