package app.kit.core.router;

import app.kit.core.router.service.impl.RouterService;

/**
 * The router facade: hands out the router service.
 */
public final class Router {
    private static final RouterService SERVICE = new RouterService();

    public static Object get() {
        return SERVICE;
    }
}
