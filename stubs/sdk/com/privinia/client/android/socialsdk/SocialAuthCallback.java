/*
 * Part of the stand-in for the WeChat/QQ social sign-in SDK (see SocialSdk): hears the outcome
 * of one authorisation.
 */
package com.privinia.client.android.socialsdk;

public interface SocialAuthCallback {

    void onSuccess(SocialAuthResult result);

    void onFailure(String message);

    void onCancel();
}
