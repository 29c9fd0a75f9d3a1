/*
 * Part of the stand-in for the WeChat/QQ social sign-in SDK (see SocialSdk): what a granted
 * authorisation hands back, the user's openid on the platform and an access token.
 */
package com.privinia.client.android.socialsdk;

public class SocialAuthResult {

    public final int platform;
    public final String openid;
    public final String access_token;

    public SocialAuthResult(int platform, String openid, String accessToken) {
        this.platform = platform;
        this.openid = openid;
        this.access_token = accessToken;
    }
}
