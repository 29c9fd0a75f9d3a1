/*
 * Wraps ARouter's postcard for a path in a RouteRequest; nothing navigates until the caller uses
 * that postcard.
 */
package e.app.core.router.service.impl;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Builds route requests on ARouter.
 */
public class RouterServiceImpl {

    public RouteRequest build(String path) {
        return new RouteRequest(ARouter.getInstance().build(path));
    }
}
