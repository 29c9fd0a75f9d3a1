/*
 * Shows a paged, filterable list of comments for one article and channel, and reveals comments
 * whose content is flagged as hidden. `onCreate` wires the refresh layout, list and filter, then
 * calls `loadComments`, whose result goes to the success and error consumers together with a flag
 * saying whether it was the first page. Loaded items pass through `collectHiddenIds`, which asks
 * the server for hidden content at once when a user is logged in, or keeps the ids in `hiddenIds`
 * until a login event arrives. `loadHiddenContent` writes the revealed text into the adapter's
 * items and hands the changed positions to `RevealedPositionsObserver`.
 */
package com.privinia.core.module_comment_library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.client.nas.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.privinia.client.android.library.ZZRefreshLayout;
import com.privinia.core.module_comment_library.beans.CommentFilterBean;
import com.privinia.core.module_comment_library.beans.CommentItemBean;
import com.privinia.core.module_comment_library.beans.CommentListResponse;
import com.privinia.core.module_comment_library.beans.HiddenCommentContentResponse;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;
import com.privinia.core.module_comment_library.views.CommentHorFilterView;
import com.privinia.core.zzpage.PageStatusLayout;

import app.comment.reply.bean.RequestParams;
import app.comment.list.CommentListAdapter;
import app.comment.list.CommentListErrorConsumer;
import app.comment.list.CommentListSuccessConsumer;
import app.comment.list.CommentLoadMoreListener;
import app.comment.list.CommentRefreshListener;
import app.comment.list.RevealedPositionsObserver;
import comment.dialog.ReplyCommentDialog;
import app.client.base.user.event.LoginStateEvent;
import app.client.base.user.util.UserSession;
import app.client.network.api.ApiClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentActivity extends AppCompatActivity
    implements CommentHorFilterView.OnFilterCheckedChangedListener, View.OnClickListener,
        CommentListAdapter.OnCommentActionListener {

  /**
   * Intent extra keys read in onCreate; a missing extra makes getStringExtra return null, which
   * replaces the empty-string default of the matching field.
   */
  public static final String KEY_COMMENT_ARTICLE_ID = "key_intent_data_article_id";
  public static final String KEY_COMMENT_CHANNEL_ID = "key_intent_data_channel_id";
  public static final String KEY_COMMENT_ANCHOR_ID = "key_intent_data_anchor_id";
  public TextView commentCountView;
  public RecyclerView recyclerView;
  public ZZRefreshLayout refreshLayout;
  public PageStatusLayout pageStatusLayout;
  public CommentUserBean userBean;
  // 消息订阅
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Sent as the "order" request parameter; starts as "hot" and is replaced by the type of
   * whichever filter the user checks.
   */
  public String filterType = "hot";
  /**
   * Holds the in-flight list request so that a newer request, or onDestroy, can cancel it before
   * its consumers run.
   */
  public Disposable requestDisposable;
  public CommentListAdapter adapter;
  public String articleId = "";
  public String channelId = "";
  public String anchorId = "";

  /**
   * Ids of hidden comments found while no user was logged in; onLoginStateChanged sends them to
   * loadHiddenContent once a login is reported.
   */
  public final List<String> hiddenIds = new ArrayList<>();

  // Reloads the list from the first page.
  public static void refresh(CommentActivity activity) {
    activity.loadComments("", "");
  }

  // Requests the next page, starting after the last comment currently in the adapter.
  public static void loadMore(CommentActivity activity) {
    CommentListAdapter adapter = activity.adapter;
    String id = "";
    if (adapter == null) {
      activity.loadComments("", "");
    } else {
      List<CommentItemBean> comments = adapter.comments;
      CommentItemBean last;
      if (comments != null && !comments.isEmpty()) {
        last = comments.get(comments.size() - 1);
      } else {
        last = null;
      }
      // The last item's id and sort_v2 act as the page cursor: for a last comment with id "c42"
      // and sort_v2 "s9", the next request carries comment_id=c42 and sort_v2=s9. An empty list
      // gives two empty strings, so loadComments treats the call as a first-page load.
      String sortV2;
      if (last != null) {
        id = last.getComment_id();
        sortV2 = last.getSort_v2();
      } else {
        sortV2 = "";
      }
      activity.loadComments(id, sortV2);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comment);
    // Reads the ids before the adapter and the first request are built, since both use articleId
    // and channelId.
    if (getIntent() != null) {
      articleId = getIntent().getStringExtra(KEY_COMMENT_ARTICLE_ID);
      channelId = getIntent().getStringExtra(KEY_COMMENT_CHANNEL_ID);
      anchorId = getIntent().getStringExtra(KEY_COMMENT_ANCHOR_ID);
    }

    Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      toolbar.setNavigationOnClickListener(v -> {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
    }

    FrameLayout contentView = findViewById(R.id.fl_container_comments);
    // Must be assigned before loadComments runs at the end of onCreate, because loadComments calls
    // resetNoMoreData on it for first-page loads.
    refreshLayout = findViewById(R.id.layout_refresh);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
    refreshLayout.setEnableLoadMore(true);
    refreshLayout.setEnableOverScrollBounce(false);
    refreshLayout.setEnableAutoLoadMore(true);
    refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
    refreshLayout.setEnableOverScrollDrag(false);
    refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

    recyclerView = findViewById(R.id.list_comment);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    recyclerView.setItemAnimator(null);
    recyclerView.setHasFixedSize(true);

    // The adapter takes this activity as its action listener, so onUserClick, onReplyClick and
    // onCommentsLoaded are called back from it.
    adapter = new CommentListAdapter(articleId, channelId, this);
    recyclerView.setAdapter(adapter);
    PageStatusLayout.Builder builder = new PageStatusLayout.Builder(refreshLayout.getContext());
    builder.setContentView(refreshLayout);
    // The status layout wraps the refresh layout; its retry action reloads from the first page
    // with empty cursor values.
    PageStatusLayout.setOnRetryListener(builder.statusLayout, () -> loadComments("", ""));

    pageStatusLayout = builder.statusLayout;
    commentCountView = findViewById(R.id.tv_comment_num);
    findViewById(R.id.cl_container_input).setOnClickListener(this);
    ((CommentHorFilterView) findViewById(R.id.comment_filter)).setOnFilterCheckedChanged(this);
    loadComments("", "");
    // Registered after the first load is started and unregistered in onDestroy, so login events
    // reach onLoginStateChanged only while the activity exists.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onFilterChecked(CommentFilterBean filterBean) {
    // Changing the sort order always restarts paging, because cursors from the old order would not
    // match the new one.
    this.filterType = filterBean.getType();
    loadComments("", "");
  }

  @Override
  public void onUserClick(CommentItemBean itemBean) {
    if (recyclerView != null) {
      recyclerView.scrollToPosition(adapter.comments.indexOf(itemBean));
    }
  }

  @Override
  public void onReplyClick(@NonNull final CommentItemBean itemBean) {
    CommentUserBean replyUser = new CommentUserBean();
    replyUser.mAuthorName = itemBean.getDisplay_name();
    RequestParams params = new RequestParams(channelId, articleId, itemBean.getComment_id(), 1);
    ReplyCommentDialog.showReplyDialog(getSupportFragmentManager(), replyUser, params, null);
  }

  /**
   * Static setters return the value they store, so a caller can assign and use the value in one
   * expression.
   */
  public static CommentUserBean setUserBean(CommentActivity activity, CommentUserBean userBean) {
    activity.userBean = userBean;
    return userBean;
  }

  public static String setAnchorId(CommentActivity activity, String anchorId) {
    activity.anchorId = anchorId;
    return anchorId;
  }

  public static void collectHiddenIdsOf(CommentActivity activity, List list) {
    activity.collectHiddenIds(list);
  }

  public static List getHiddenIds(CommentActivity activity) {
    return activity.hiddenIds;
  }

  public static TextView getCommentCountView(CommentActivity activity) {
    return activity.commentCountView;
  }

  public static CommentListAdapter getAdapter(CommentActivity activity) {
    return activity.adapter;
  }

  public static PageStatusLayout getPageStatusLayout(CommentActivity activity) {
    return activity.pageStatusLayout;
  }

  public static ZZRefreshLayout getRefreshLayout(CommentActivity activity) {
    return activity.refreshLayout;
  }

  public static String getAnchorId(CommentActivity activity) {
    return activity.anchorId;
  }

  public static RecyclerView getRecyclerView(CommentActivity activity) {
    return activity.recyclerView;
  }

  /**
   * Compares by comment id and returns at the first match; on a match it sets content_hidden to
   * "0" so isHiddenContent becomes false, and copies the revealed text in.
   */
  public final boolean applyHiddenContent(@NonNull List<HiddenCommentContentResponse.HiddenCommentContentBean> hiddenContentList, @NonNull final CommentItemBean itemBean) {
    for (HiddenCommentContentResponse.HiddenCommentContentBean hiddenCommentContentBean : hiddenContentList) {
      if (itemBean.getComment_id().equals(hiddenCommentContentBean.getComment_id())) {
        itemBean.setContent_hidden("0");
        itemBean.setContent(hiddenCommentContentBean.getContent());
        return true;
      }
    }
    return false;
  }

  public final void loadHiddenContent(List<String> hiddenIds) {
    // A null or empty list returns without making a network call.
    if (hiddenIds == null || hiddenIds.isEmpty()) {
      return;
    }
    StringBuilder ids = new StringBuilder();
    // Joins the ids with commas and no trailing separator, for example ["a","b","c"] becomes
    // "a,b,c".
    for (int i = 0; i < hiddenIds.size(); i++) {
      if (i != 0) {
        ids.append(",");
      }
      ids.append(hiddenIds.get(i));
    }

    Map<String, String> params = new HashMap<>();
    params.put("comment_ids", ids.toString());
    ApiClient.getInstance().request("https://backend.example/v1/user/user_comment/hidden_comment",params,HiddenCommentContentResponse.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HiddenCommentContentResponse::getData)
            .map(hiddenCommentContentBeans -> {
              // Runs on the main thread, where the adapter's live list is changed; returns the
              // set of top-level positions whose comment or any of its children was revealed.
              List<CommentItemBean> items = adapter.comments;
              Set<Integer> change = new HashSet<>();
              for (int position = 0; position < items.size(); position++) {
                CommentItemBean bean = items.get(position);
                boolean hit = applyHiddenContent(hiddenCommentContentBeans, bean);
                for (int j = 0; bean.getChild_list() != null && j < bean.getChild_list().size(); j++) {
                  // With an empty response there is nothing to match, so the loop over the
                  // children stops early.
                  if (hiddenCommentContentBeans.isEmpty()) {
                    break;
                  }
                  CommentItemBean child = bean.getChild_list().get(j);
                  if (applyHiddenContent(hiddenCommentContentBeans, child)) {
                    hit = true;
                  }
                }

                // Positions are collected in a set, so a parent counts once even when it and
                // several of its children were revealed; for example, a hidden child revealed
                // under item 3 adds 3.
                if (hit) {
                  change.add(position);
                }
              }
              return change;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RevealedPositionsObserver(this));
  }

  @Override
  public void onCommentsLoaded(List<CommentItemBean> data) {
    collectHiddenIds(data);
  }

  public final void loadComments(String id, String sortV2) {
    // Cancelling the previous request keeps a slower, older response from overwriting the list
    // after a filter change or refresh.
    if (requestDisposable != null) {
      requestDisposable.dispose();
    }
    boolean isFirstRequest = false;
    // Only when both cursor values are empty is this a first-page load; that also clears the
    // refresh layout's no-more-data state so loading more can start again.
    if (TextUtils.isEmpty(id) && TextUtils.isEmpty(sortV2)) {
      isFirstRequest = true;
      refreshLayout.resetNoMoreData();
    }

    Map<String, String> params = new HashMap<>();
    params.put("article_id", articleId);
    params.put("channel_id", channelId);
    params.put("order", filterType);
    // Empty values here request the first page; loadMore fills them with the last loaded comment's
    // id and sort_v2.
    params.put("comment_id", id);
    params.put("root_id", "");
    params.put("sort_v2", sortV2);

    requestDisposable = ApiClient.getInstance()
            .request("https://backend.example/v1/user/comment/list?limit=20&project_id=4", params ,CommentListResponse.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CommentListSuccessConsumer(this, isFirstRequest), new CommentListErrorConsumer(this, isFirstRequest));
  }

  public final void collectHiddenIds(List<CommentItemBean> items) {
    if (items == null) {
      return;
    }

    // Scans top-level comments and one level of their child_list; deeper replies are not examined.
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).isHiddenContent()) {
        ids.add(items.get(i).getComment_id());
      }

      if (items.get(i).getChild_list() == null || items.get(i).getChild_list().isEmpty()) {
        continue;
      }
      for (int j = 0; j < items.get(i).getChild_list().size(); j++) {
        if (items.get(i).getChild_list().get(j).isHiddenContent()) {
          ids.add(items.get(i).getChild_list().get(j).getComment_id());
        }
      }
    }
    // With a user logged in the content is fetched right away; otherwise the ids accumulate in
    // hiddenIds for the login handler.
    if (UserSession.isLoggedIn()) {
      loadHiddenContent(ids);
    } else {
      hiddenIds.addAll(ids);
    }
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.cl_container_input) {
      // The input bar opens the comment dialog with "0" and 0 where onReplyClick passes the
      // clicked comment's id and 1.
      RequestParams params = new RequestParams(channelId, articleId, "0", 0);
      common.navigation.DetailNavigator.showCommentDialog(getSupportFragmentManager(), params, userBean, null);
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public void onDestroy() {
    // Unregisters from the event bus and disposes both the subscription container and the pending
    // list request before the superclass teardown.
    EventBus.getDefault().unregister(this);
    if (disposables != null) {
      disposables.dispose();
    }
    if (requestDisposable != null) {
      requestDisposable.dispose();
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginStateChanged(LoginStateEvent event) {
    // The event runs on the main thread, so loadHiddenContent can start there; it only fetches
    // when the session reports a logged-in user.
    if (UserSession.isLoggedIn()) {
      loadHiddenContent(hiddenIds);
    }
  }
}
