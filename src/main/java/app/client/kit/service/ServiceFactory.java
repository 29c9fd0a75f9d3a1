package app.client.kit.service;

import app.core.base.network.ApiClient;

/**
 * Builds the app's Retrofit services against its API host, on the one setup of {@link ApiClient}.
 */
public class ServiceFactory {

    public static final String BASE_URL = "https://api.service.example/";

    public static <T> T create(Class<T> service) {
        return ApiClient.retrofit(BASE_URL).create(service);
    }
}
