/*
 * Opens the target of redirect data. Links starting with "/" go through ARouter with link_val as
 * the "id" extra, and any other link opens in HybridActivity. redirect first turns JSON into
 * RedirData and then calls open.
 */
package e.j.j.b;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.privinia.core.zzhybrid.HybridActivity;
import com.privinia.zzkit.bean.RedirData;
import com.privinia.zzkit.bean.RouterParams;

/**
 * Opens what a page's redirect data points at: an app route, or a web address in the app's
 * web page (HybridActivity, extra "url").
 */
public class DetailRouterFactory {

    public final RouterParams params;

    public DetailRouterFactory(RouterParams params) {
        this.params = params;
    }

    public static DetailRouterFactory create(RouterParams params) {
        return new DetailRouterFactory(params);
    }

    public void open(RedirData data, Activity activity) {
        // Null data, a null activity or an empty link opens nothing.
        if (data == null || activity == null || TextUtils.isEmpty(data.link)) {
            return;
        }
        // A link such as /a/b is treated as an app route; anything else is handed over as a web
        // address.
        if (data.link.startsWith("/")) {
            ARouter.getInstance().build(data.link).withString("id", data.link_val).navigation(activity);
        } else {
            activity.startActivity(new Intent(activity, HybridActivity.class).putExtra("url", data.link));
        }
    }

    public void redirect(JsonObject redirectData, Activity activity) {
        if (redirectData != null) {
            // Gson fills the RedirData fields whose names match the JSON keys; fields with no
            // matching key keep their defaults.
            open(ApiClient.gson().fromJson(redirectData, RedirData.class), activity);
        }
    }
}
