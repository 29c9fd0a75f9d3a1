package app.client.shared.component;

import app.client.detail.source.ApiProvider;

/**
 * The review pages' data source: the app's HTTP client ({@link app.core.base.network.ApiClient}).
 */
public class ApiClient extends app.core.base.network.ApiClient implements ApiProvider {

    private static final ApiClient PROVIDER = new ApiClient();

    public static ApiProvider getProvider() {
        return PROVIDER;
    }
}
