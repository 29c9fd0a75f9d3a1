package app.common.network;

import app.core.base.network.ApiClient;

/**
 * Builds a Retrofit service for the given base URL on the one setup of {@link ApiClient}.
 */
public class ApiFactory {

    public static <T> T create(Class<T> service, String baseUrl) {
        return ApiClient.retrofit(baseUrl).create(service);
    }
}
