package com.privinia.zzkit.bean;

/**
 * The common reply envelope: error_code "0" is success; logout "1" means the session has ended.
 */
public class BaseBean {

    public String error_code;
    public String error_msg;
    public String logout;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getLogout() {
        return logout;
    }

    public boolean isSuccess() {
        return "0".equals(error_code);
    }
}
