package app.client.detail.source;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Where a detail page loads its data from.
 */
public interface ApiProvider {
    <T> Observable<T> request(String url, Map params, Class<T> type);
}
