package lib.shared.kit.service;

import android.app.Activity;

import com.privinia.zzkit.bean.RedirData;
import com.privinia.zzkit.bean.RouterParams;

/**
 * Opens a page of the app's web host for the given route parameters; {@link e.j.j.b.DetailRouterFactory}
 * does the work.
 */
public class DetailRouterFactory extends e.j.j.b.DetailRouterFactory {

    public DetailRouterFactory(RouterParams params) {
        super(params);
    }

    public static DetailRouterFactory create(RouterParams params) {
        return new DetailRouterFactory(params);
    }

    /** Opens url in HybridActivity. */
    public void open(Activity activity, String url) {
        RedirData data = new RedirData();
        data.link = url;
        open(data, activity);
    }
}
