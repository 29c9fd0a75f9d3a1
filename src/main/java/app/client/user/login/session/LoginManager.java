package app.client.user.login.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The callbacks that hear the result of the running login
 * ({@link app.kit.account.login.LoginManager#login}).
 */
public class LoginManager {

    public static final List<LoginCallback> callbacks = new CopyOnWriteArrayList<>();

    public static void addCallback(LoginCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static void removeCallback(LoginCallback callback) {
        callbacks.remove(callback);
    }
}
