/*
 * Hands out one shared RouterServiceImpl, created when the class loads and typed as Object, so
 * callers cast it.
 */
package e.app.core.router;

import e.app.core.router.service.impl.RouterServiceImpl;

/**
 * The wiki's router facade.
 */
public class Router {

    private static final RouterServiceImpl SERVICE = new RouterServiceImpl();

    public static Object getService() {
        return SERVICE;
    }
}
