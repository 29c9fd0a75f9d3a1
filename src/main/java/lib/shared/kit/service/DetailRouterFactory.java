package lib.shared.kit.service;

import android.app.Activity;
import android.content.Intent;

import com.privinia.core.zzhybrid.HybridActivity;
import com.privinia.zzkit.bean.RouterParams;

/**
 * Opens a page of the app's web host for the given route parameters.
 */
public class DetailRouterFactory {

    public final RouterParams params;

    public DetailRouterFactory(RouterParams params) {
        this.params = params;
    }

    public static DetailRouterFactory create(RouterParams params) {
        return new DetailRouterFactory(params);
    }

    /** Opens url in HybridActivity. */
    public void open(Activity activity, String url) {
        Intent intent = new Intent(activity, HybridActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
