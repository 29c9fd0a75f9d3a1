package wiki.tab;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privinia.core.module_wiki.tab.bean.WikiFeedListBean;
import com.privinia.core.module_wiki.tab.bean.WikiResponse;

import e.app.json.JsonUtils;
import e.app.kit.network.ServiceFactory;

import app.callback.d_2;
import h.b.e_2;
import h.b.h_2;

import o.J;

import org.json.JSONException;
import org.json.JSONObject;

public class WikiRepository {
    public final WikiApi service = ServiceFactory.create(WikiApi.class);

    public final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapterFactory(new JsonUtils.AdapterFactory())
            .create();

    public final JSONObject parseResponse(J<String> rsp) throws JSONException {
        // Non-200 HTTP status is turned into an exception so the stream's error callback handles
        // it.
        if (rsp.a.c != 200) {
            throw new RuntimeException(rsp.a.d);
        }

        JSONObject json = new JSONObject(rsp.b);
        // error_code is compared as a string; any value other than "0" fails with error_msg, and a
        // missing key throws JSONException.
        if (!TextUtils.equals(json.getString("error_code"), "0")) {
            throw new RuntimeException(json.getString("error_msg"));
        }

        return json;
    }

    public h_2 toWikiResponse(e_2 observable) {
        return observable.b(
                (d_2<J, WikiResponse>) rsp -> {
                    // The initial feed is read from data.zz_content, while the paged list is read
                    // from data directly in parseFeedList.
                    JSONObject data = parseResponse(rsp).getJSONObject("data");
                    return gson.fromJson(data.getJSONObject("zz_content").toString(),
                            WikiResponse.class);
                }
        );
    }

    public WikiFeedListBean parseFeedList(J rsp) throws JSONException {
        JSONObject data = parseResponse(rsp).getJSONObject("data");
        return gson.fromJson(data.toString(), WikiFeedListBean.class);
    }
}
