package app.client.user.login.session;

import com.privinia.saas.login.data.UserBaseInfoBean;

/**
 * Hears the result of a login; bind registers it with {@link LoginManager} while the login runs.
 */
public interface LoginCallback {

    void onLoginSuccess(UserBaseInfoBean userBaseInfoBean);

    void onLoginCancel();

    void bind();

    void unbind();
}
