/*
 * Takes the current user id and session from UserSession when an AccountUser is built; the final
 * fields do not follow later session changes.
 */
package app.kit.base.account;

import com.privinia.core.zzcache.MCacheImpl;

import app.common.login.core.user.UserSession;

/**
 * The signed-in account, read from the session store.
 */
public class AccountComponent {

    public static class AccountUser {
        public final String userId;
        public final String session;

        public AccountUser(MCacheImpl cache) {
            userId = UserSession.getUserId();
            session = UserSession.getSession();
        }
    }
}
