package com.privinia.client.android.module_user.ui.beans;

import com.privinia.zzkit.bean.BaseBean;

/**
 * Reply of bind/bind_status: for each third-party platform ("weixin"), whether it is bound.
 */
public class BindStatusResponse extends BaseBean {

    public Data data;

    public static class Data {
        public Platform weixin;
    }

    public static class Platform {
        public String is_bind;
    }

    public boolean isWechatBound() {
        return data != null && data.weixin != null && "1".equals(data.weixin.is_bind);
    }
}
