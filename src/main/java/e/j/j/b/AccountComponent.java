/*
 * Gives detail pages the current user and per-user article flags. Each getter builds a new object
 * from the session's current user id. ArticleStatus reads and writes its flags in one shared
 * on-device store.
 */
package e.j.j.b;

import com.privinia.core.zzcache.MCacheImpl;

import app.common.login.core.user.UserSession;
import e.j.d.c.AccountHolder;

/**
 * The account of a detail page: the signed-in user, read from the session store, and the
 * user's praised and collected articles, kept on the device per user.
 */
public class AccountComponent implements AccountHolder {

    public Object getUser() {
        return new AccountUser(UserSession.getUserId(), UserSession.isLoggedIn());
    }

    public Object getArticleStatus() {
        return new ArticleStatus(UserSession.getUserId());
    }

    public static class AccountUser {
        public final String userId;
        public final boolean loggedIn;

        public AccountUser(String userId, boolean loggedIn) {
            this.userId = userId;
            this.loggedIn = loggedIn;
        }
    }

    public static class ArticleStatus {
        /**
         * Shared by all ArticleStatus objects, so a flag written through one is seen by the
         * others.
         */
        private static final MCacheImpl STORE = new MCacheImpl("article_status");
        public final String userId;

        public ArticleStatus(String userId) {
            this.userId = userId;
        }

        public boolean isPraised(String articleId) {
            // Keys are built as user, kind and article: user 42 and article a7 give
            // "42/praise/a7". A missing key reads as "0", so unknown articles count as not
            // praised.
            return "1".equals(STORE.getString(userId + "/praise/" + articleId, "0"));
        }

        public boolean isCollected(String articleId) {
            return "1".equals(STORE.getString(userId + "/collect/" + articleId, "0"));
        }

        public void setPraised(String articleId, boolean praised) {
            STORE.putString(userId + "/praise/" + articleId, praised ? "1" : "0");
        }
    }
}
