/*
 * Hosts the Flutter feedback page and answers its "submitFeedback" channel call. The call's
 * arguments are posted to the suggestions endpoint, and the outcome is passed back through the
 * MethodChannel result by the success and error consumers. Any other method name returns false.
 * Only one submission is kept: a new call disposes the pending one, and onDestroy disposes
 * whatever is still pending.
 */
package com.privinia.client.android.module_user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.privinia.client.android.module_user.R;
import com.privinia.zzkit.flutter_support.FlutterHybridActivity;

import lib.shared.feature.main.user.ui.SubmitErrorConsumer;
import lib.shared.feature.main.user.ui.SubmitSuccessConsumer;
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
 *  意见反馈
 */
public final class FeedbackActivity extends FlutterHybridActivity {

    public Disposable submitDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_comments);
        // The page comes from getRouteUrl, so that method alone decides which Flutter route fills
        // the content container.
        Fragment routeFragment = FlutterBridge.createRouteFragment(this.getRouteUrl());
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content, routeFragment, null);
        ft.commit();
    }

    public String getRouteUrl() {
        return "flutter://user_center/feedback";
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean handleMethodCall(MethodCall call, MethodChannel.Result result) {
        // Returning true marks the call as handled here. The reply comes later, through the
        // consumers.
        if (Objects.equals(call.method, "submitFeedback")) {
            Disposable disposable = this.submitDisposable;
            if (disposable != null) {
                // A disposed earlier submission never reaches its consumers, so its result object
                // gets no answer.
                disposable.dispose();
            }

            // The call's arguments are cast to Map and sent as request parameters, and the
            // response is parsed as a Map.
            this.submitDisposable = ApiClient.getInstance().request("https://api.service.example/v1/cms/suggestions/send_suggestions", (Map) call.arguments, Map.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SubmitSuccessConsumer(result), new SubmitErrorConsumer(result));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The pending submit is disposed when the activity is destroyed, so one sent before the
        // app went to the background still answers the page.
        super.onDestroy();
        // Disposing here stops the consumers from answering once the activity is destroyed.
        Disposable disposable = this.submitDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
