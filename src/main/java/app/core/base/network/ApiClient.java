package app.core.base.network;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.common.login.core.user.UserSession;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's one HTTP setup: one OkHttp client, one Gson, Retrofit built on them. Every ApiClient,
 * ServiceFactory and ApiFactory of the app hands on to this class.
 * <p>
 * The setting {@link #SERVER} (a system property such as {@code http://127.0.0.1:8080}), when set,
 * replaces the scheme, host and port of every URL the app names, so all requests reach that server.
 */
public class ApiClient {

    public static final String SERVER = "privinia.server";

    private static final Gson GSON = new Gson();
    private static OkHttpClient httpClient;

    public static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    public static Gson gson() {
        return GSON;
    }

    public static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        HttpUrl server = serverUrl();
                        if (server != null) {
                            builder.url(request.url().newBuilder()
                                    .scheme(server.scheme()).host(server.host()).port(server.port()).build());
                        }
                        String session = UserSession.getSession();
                        if (session != null && !session.isEmpty()) {
                            builder.header("Cookie", "sess=" + session);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return httpClient;
    }

    private static HttpUrl serverUrl() {
        String server = System.getProperty(SERVER);
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    /** Retrofit with the RxJava 2 call adapter, the scalars converter (raw String) and Gson. */
    public static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
    }

    /** POSTs the params as a form and parses the JSON answer into {@code type}; answers on the main thread. */
    public <T> Observable<T> request(String url, Map params, Class<T> type) {
        return call(url, params, type, true);
    }

    /** GETs the url with the params as its query and parses the JSON answer into {@code type}. */
    public <T> Observable<T> get(String url, Map params, Class<T> type) {
        return call(url, params, type, false);
    }

    private <T> Observable<T> call(String url, Map params, Class<T> type, boolean post) {
        return Observable.fromCallable(() -> {
            Request.Builder builder = new Request.Builder();
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Object e : params.entrySet()) {
                        Map.Entry entry = (Map.Entry) e;
                        if (entry.getKey() != null && entry.getValue() != null) {
                            form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                        }
                    }
                }
                builder.url(url).post(form.build());
            } else {
                HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Object e : params.entrySet()) {
                        Map.Entry entry = (Map.Entry) e;
                        if (entry.getKey() != null && entry.getValue() != null) {
                            query.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                        }
                    }
                }
                builder.url(query.build());
            }
            try (Response response = httpClient().newCall(builder.build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                return GSON.fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static class Holder {
        static final ApiClient INSTANCE = new ApiClient();
    }
}
