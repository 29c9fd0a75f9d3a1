/*
 * Gson-parsed reply body: BaseBean carries the success flag and error message, and data carries
 * the session, bind flag, token and account for the login pages.
 */
package app.common.login.core.api;

import com.privinia.saas.login.data.UserBaseInfoBean;
import com.privinia.zzkit.bean.BaseBean;

/**
 * Reply of the user endpoints (third-party login, user info, phone binding, password reset).
 */
public class UserResponse extends BaseBean {

    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Field names must match the reply's JSON keys, because the default Gson maps fields by name.
     */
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
