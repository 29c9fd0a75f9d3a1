/*
 * Part of the stand-in for the WeChat/QQ social sign-in SDK (see SocialSdk): an authorisation
 * request for one platform (1 = WeChat, 3 = QQ).
 */
package com.privinia.client.android.socialsdk.bean;

public class SocialAuthReqBean {

    public final int platform;

    public SocialAuthReqBean(int platform) {
        this.platform = platform;
    }
}
