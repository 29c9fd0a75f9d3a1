/*
 * Hosts the Flutter favorites page and answers its "requestMyFavorites" channel call. It sends the
 * call's arguments to the favorites endpoint and relays the Map response or the error through the
 * channel result. A new request disposes the previous one, and onStop disposes the pending one.
 */
package com.privinia.client.android.module_user.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import com.privinia.client.android.module_user.R;
import com.privinia.zzkit.flutter_support.FlutterHybridActivity;

import lib.shared.feature.main.user.ui.FavoritesErrorConsumer;
import lib.shared.feature.main.user.ui.FavoritesSuccessConsumer;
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
 *  我的收藏
 */
public final class MyFavoritesActivity extends FlutterHybridActivity {

    public Disposable favoritesDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the comments screen, which must hold the R.id.content container
        // used below.
        this.setContentView(R.layout.activity_my_comments);
        final Fragment routeFragment = FlutterBridge.createRouteFragment(this.getRouteUrl());
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.content, routeFragment, null);
        ft.commit();
    }

    public String getRouteUrl() {
        // Sets the Flutter route that the fragment in onCreate opens.
        return "flutter://user_center/favorites";
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean handleMethodCall(MethodCall call, MethodChannel.Result result) {
        if (Objects.equals(call.method, "requestMyFavorites")) {
            Disposable disposable = this.favoritesDisposable;
            if (disposable != null) {
                // Cancelling the previous request means its consumers never answer the earlier
                // call.
                disposable.dispose();
            }

            // The arguments are cast to Map and sent as request parameters. The reply goes through
            // FavoritesSuccessConsumer or FavoritesErrorConsumer.
            this.favoritesDisposable = ApiClient.getInstance().request("https://api.service.example/v1/user/favorites/index", (Map) call.arguments, Map.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new FavoritesSuccessConsumer(result), new FavoritesErrorConsumer(result));
            return true;
        } else {
            // Any other method name returns false, as not handled here.
            return false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping drops any pending favorites request, so its result is not answered after the
        // activity stops.
        Disposable disposable = this.favoritesDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }
}
