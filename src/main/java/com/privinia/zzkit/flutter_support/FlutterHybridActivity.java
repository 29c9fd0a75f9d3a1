package com.privinia.zzkit.flutter_support;

import androidx.appcompat.app.AppCompatActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Hosts a Flutter route page, which the subclass adds. Each method call of the page goes to
 * {@link #handleMethodCall}; a call it does not handle is answered notImplemented.
 */
public abstract class FlutterHybridActivity extends AppCompatActivity implements MethodChannel.MethodCallHandler {

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!handleMethodCall(call, result)) {
            result.notImplemented();
        }
    }

    /** Returns true when the call is handled; the handler then answers result. */
    public boolean handleMethodCall(MethodCall call, MethodChannel.Result result) {
        return false;
    }

    public String getRouteUrl() {
        return null;
    }
}
