/*
 * Lets the inherited router serve as the review pages' DetailRouteSource; create builds one from
 * router parameters, just as the constructor does.
 */
package app.client.shared.component;

import com.privinia.zzkit.bean.RouterParams;

import app.client.detail.source.DetailRouteSource;

/**
 * The review pages' router; {@link e.j.j.b.DetailRouterFactory} does the work.
 */
public class DetailRouterFactory extends e.j.j.b.DetailRouterFactory implements DetailRouteSource {

    public DetailRouterFactory(RouterParams params) {
        super(params);
    }

    public static DetailRouterFactory create(RouterParams params) {
        return new DetailRouterFactory(params);
    }
}
