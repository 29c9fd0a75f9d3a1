/*
 * Wraps ARouter's Postcard for a path in a Request; building only prepares the postcard, and no
 * navigation happens here.
 */
package app.kit.core.router.service.impl;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Builds ARouter requests for route paths.
 */
public class RouterService {

    public Request build(String path) {
        return new Request(ARouter.getInstance().build(path));
    }

    public static class Request {
        public final Postcard postcard;

        public Request(Postcard postcard) {
            this.postcard = postcard;
        }
    }
}
