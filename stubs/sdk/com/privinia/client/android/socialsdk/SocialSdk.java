/*
 * Stand-in for the WeChat/QQ social sign-in SDK, a sign-in service that is not rebuilt. Instead
 * of handing over to the platform's client app it answers each authorisation itself, on the main
 * thread and without a network: granted (the openid of the user signed in to the client and a
 * fresh access token), failed, or cancelled. Tests may choose the outcome, the signed-in user and
 * whether the client counts as installed (it does by default).
 */
package com.privinia.client.android.socialsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privinia.client.android.socialsdk.bean.SocialAuthReqBean;

import java.util.UUID;

public final class SocialSdk {

    public enum Outcome { GRANTED, FAILED, CANCELLED }

    /** What the next authorisations report. */
    public static Outcome outcome = Outcome.GRANTED;
    /** Whether the platform's client app counts as installed. */
    public static boolean clientInstalled = true;
    /** The openid of the user signed in to the client app. */
    public static String openid = "oWx_privinia_001";

    public static boolean isClientInstalled(Context context, int platform) {
        return clientInstalled;
    }

    public static void authorize(Activity activity, SocialAuthReqBean request, SocialAuthCallback callback) {
        Outcome answer = clientInstalled ? outcome : Outcome.FAILED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == Outcome.GRANTED) {
                callback.onSuccess(new SocialAuthResult(request.platform, openid, UUID.randomUUID().toString()));
            } else if (answer == Outcome.CANCELLED) {
                callback.onCancel();
            } else {
                callback.onFailure(clientInstalled ? "授权失败" : "未检测到客户端，请安装后重试");
            }
        });
    }
}
