package e.app.core.router.service.impl;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * A route to open: extras go on the postcard, which then navigates.
 */
public class RouteRequest {

    public final Postcard postcard;

    public RouteRequest(Postcard postcard) {
        this.postcard = postcard;
    }
}
