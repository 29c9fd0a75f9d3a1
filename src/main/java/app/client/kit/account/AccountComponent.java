package app.client.kit.account;

import com.privinia.core.zzcache.MCacheImpl;

/**
 * The signed-in account under this package's name; {@link app.kit.base.account.AccountComponent} reads it.
 */
public class AccountComponent {

    public static class AccountUser extends app.kit.base.account.AccountComponent.AccountUser {
        public AccountUser(MCacheImpl cache) {
            super(cache);
        }
    }
}
