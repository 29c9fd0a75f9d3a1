package lib.shared.kit.service;

/**
 * The app's HTTP client under this package's name; the work is done by
 * {@link app.core.base.network.ApiClient}.
 */
public class ApiClient extends app.core.base.network.ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }
}
