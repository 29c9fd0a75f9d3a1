package app.common.login.core.api;

import com.privinia.saas.login.data.UserBaseInfoBean;

/**
 * Reply of the user endpoints (third-party login, user info, phone binding, password reset).
 */
public class UserResponse {

    public String error_code;
    public String error_msg;
    public String logout;
    public Data data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getLogout() {
        return logout;
    }

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(error_code);
    }

    public static class Data {
        public String sess;
        public String is_bind_mobile;
        public String token;
        public UserBaseInfoBean account;

        public String getSess() {
            return sess;
        }

        public String getIs_bind_mobile() {
            return is_bind_mobile;
        }

        public String getToken() {
            return token;
        }

        public UserBaseInfoBean getAccount() {
            return account;
        }
    }
}
