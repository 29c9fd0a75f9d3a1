/*
 * Hosts the Flutter comments page and handles two channel calls from it. "requestMyComments"
 * fetches the user's comments with the call's arguments and answers through the result consumers.
 * "showCommentBox" opens a native reply dialog built from the arguments and answers at once. Only
 * the latest comment request is kept, and onStop disposes it.
 */
package com.privinia.client.android.module_user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.privinia.client.android.module_user.R;
import com.privinia.core.module_comment_library.comment_dialog.CommentUserBean;
import com.privinia.zzkit.flutter_support.FlutterHybridActivity;

import app.comment.reply.bean.RequestParams;
import comment.dialog.ReplyCommentDialog;
import lib.shared.feature.main.user.ui.CommentsErrorConsumer;
import lib.shared.feature.main.user.ui.CommentsSuccessConsumer;
import lib.shared.hybrid.flutter.bridge.FlutterBridge;
import lib.shared.kit.service.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.Objects;

/**
 *  用户评论列表
 */
public final class MyCommentListActivity extends FlutterHybridActivity {

    public Disposable requestDisposable;


    @SuppressLint("CheckResult")
    @Override
    public boolean handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Read once for both branches. It may be null: the request branch passes it on as it is,
        // and the dialog branch turns every field into null.
        Map paramMap = (Map) call.arguments;
        if (Objects.equals(call.method, "requestMyComments")) {
            Disposable disposable = this.requestDisposable;
            if (disposable != null) {
                // Cancelling the earlier request means its consumers never answer that earlier
                // call's result.
                disposable.dispose();
            }

            // The response is parsed as a Map and handed, or the error, to the consumers wrapping
            // this call's result.
            this.requestDisposable = ApiClient.getInstance().request("https://api.service.example/v1/user/user_comment/user_comments", paramMap, Map.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CommentsSuccessConsumer(result), new CommentsErrorConsumer(result));
            return true;
        } else if (Objects.equals(call.method, "showCommentBox")) {
            // Each value is cast to String, so a missing key gives null, while a non-string value
            // would throw ClassCastException.
            String channelId = paramMap != null ? (String) paramMap.get("channel_id") : null;
            String articleId = paramMap != null ? (String) paramMap.get("article_id") : null;
            String articleTitle = paramMap != null ? (String) paramMap.get("article_title") : null;
            String parentId = paramMap != null ? (String) paramMap.get("parent_id") : null;
            // The four page values plus RequestParams.DEFAULT_COUNT make up the dialog's request
            // settings.
            RequestParams requestParams = new RequestParams(channelId, articleId, articleTitle, parentId, RequestParams.DEFAULT_COUNT);
            CommentUserBean bean = new CommentUserBean();
            // Only the author name is filled on the bean, taken from the "reply_name" argument.
            bean.mAuthorName = paramMap != null ? (String) paramMap.get("reply_name") : null;
            ReplyCommentDialog.showReplyDialog(this.getSupportFragmentManager(), bean, requestParams, null);
            // Answers with null as soon as the dialog is shown, so the page learns nothing of what
            // happens in the dialog.
            result.success(null);
            return true;
        } else {
            // Any other method name is left unhandled here.
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_comments);
        final Fragment routeFragment = FlutterBridge.createRouteFragment(this.getRouteUrl());
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content, routeFragment, null);
        ft.commit();
    }

    public String getRouteUrl() {
        return "flutter://user_center/comments";
    }

    @Override
    public void onStop() {
        super.onStop();
        // A request still in flight when the activity stops is dropped, so the page gets no answer
        // for it.
        Disposable requestDisposable = this.requestDisposable;
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

    }
}
