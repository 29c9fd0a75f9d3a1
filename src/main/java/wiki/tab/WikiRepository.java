/*
 * Owns the wiki Retrofit service and a Gson instance, and turns raw string responses into beans.
 * parseResponse is the shared check. A non-200 HTTP code or an error_code other than "0" becomes a
 * RuntimeException carrying the message, which the WikiViewModel subscribers receive as errors.
 * toWikiResponse maps the index list's data.zz_content to WikiResponse, and parseFeedList maps the
 * filtered list's whole data object to WikiFeedListBean.
 */
package wiki.tab;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privinia.core.module_wiki.tab.bean.WikiFeedListBean;
import com.privinia.core.module_wiki.tab.bean.WikiResponse;

import e.app.json.JsonUtils;
import e.app.kit.network.ServiceFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WikiRepository {
    public final WikiApi service = ServiceFactory.create(WikiApi.class);

    public final Gson gson = new GsonBuilder().serializeNulls()
            .registerTypeAdapterFactory(new JsonUtils.AdapterFactory())
            .create();

    public final JSONObject parseResponse(Response<String> rsp) throws JSONException {
        if (rsp.code() != 200) {
            throw new RuntimeException(rsp.message());
        }

        JSONObject json = new JSONObject(rsp.body());
        // error_code is read with getString, so a numeric 0 in the JSON also matches "0"; a
        // missing key throws JSONException.
        if (!TextUtils.equals(json.getString("error_code"), "0")) {
            throw new RuntimeException(json.getString("error_msg"));
        }

        return json;
    }

    /**
     * Runs inside the stream's map, so JSONException or the RuntimeException from parseResponse
     * reaches the subscriber as an error.
     */
    public ObservableSource toWikiResponse(Observable observable) {
        return observable.map(
                (Function<Response, WikiResponse>) rsp -> {
                    JSONObject data = parseResponse(rsp).getJSONObject("data");
                    return gson.fromJson(data.getJSONObject("zz_content").toString(),
                            WikiResponse.class);
                }
        );
    }

    public WikiFeedListBean parseFeedList(Response rsp) throws JSONException {
        JSONObject data = parseResponse(rsp).getJSONObject("data");
        return gson.fromJson(data.toString(), WikiFeedListBean.class);
    }
}
