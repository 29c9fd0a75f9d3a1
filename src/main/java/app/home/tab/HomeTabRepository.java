/*
 * Fetches a tab's feed from two endpoints through ApiClient and turns each JSON reply into
 * ViewHolderBean rows inside the Observable's map step. The head request yields the fixed rows
 * plus an optional filter row; the page request yields one page of rows. A non-zero error_code
 * becomes a RuntimeException, which reaches the subscriber's error callback. Both replies go
 * through one Gson instance, whose registered adapter factory shapes how rows become beans.
 */
package app.home.tab;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.privinia.core.lego.base.ResponseBean;
import com.privinia.zzkit.holders.FilterViewHolder;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.base.network.ApiClient;
import e.app.json.JsonUtils;
import e.app.kit.network.ServiceFactory;
import io.reactivex.Observable;

/**
 * The home feed of a tab: its head (fixed rows and the filter row) and its pages, each row parsed
 * through the holder atlas.
 */
public class HomeTabRepository {

    /**
     * Built once per repository and reused by both requests.
     */
    public final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new JsonUtils.AdapterFactory()).create();

    /** The tab's fixed rows, then its filter row when it has filters. */
    public Observable<List<ViewHolderBean>> loadHead(String pageId) {
        Map<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        return ApiClient.getInstance().get(ServiceFactory.BASE_URL + "v1/home/head", params, JsonObject.class)
                .map(json -> {
                    // An error_code of 0 means success; any other code throws with error_msg, so
                    // the stream emits an error instead of a list.
                    if (json.get("error_code").getAsInt() != 0) {
                        throw new RuntimeException(json.get("error_msg").getAsString());
                    }
                    JsonObject data = json.getAsJsonObject("data");
                    List<ViewHolderBean> rows = gson.fromJson(data.get("rows"), new ViewHolderListTypeToken(this).getType());
                    FilterViewHolder.FilterComponent filter = gson.fromJson(data.get("filter"), FilterViewHolder.FilterComponent.class);
                    // A null rows field gives an empty head. The copy into an ArrayList lets the
                    // filter row be added here and page rows be appended later.
                    List<ViewHolderBean> head = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
                    // The filter row goes last and only when it has at least one filter, so a
                    // filter object with an empty list leaves the head without an anchor.
                    if (filter != null && filter.filters != null && !filter.filters.isEmpty()) {
                        head.add(filter);
                    }
                    return head;
                });
    }

    /** One page of feed rows under the filter ("" for none). */
    public Observable<List<ViewHolderBean>> loadPage(String pageId, int page, String filter) {
        Map<String, String> params = new HashMap<>();
        params.put("page_id", pageId);
        params.put("page", String.valueOf(page));
        params.put("filter", filter);
        return ApiClient.getInstance().get(ServiceFactory.BASE_URL + "v1/home/index_lists", params, JsonObject.class)
                .map(json -> {
                    // The whole reply is parsed into a ResponseBean in one step, not read field by
                    // field as in loadHead.
                    ResponseBean<List<ViewHolderBean>> response = gson.fromJson(json, new ResponseBeanListTypeToken(this).getType());
                    if (response.error_code != 0) {
                        throw new RuntimeException(response.error_msg);
                    }
                    // A null data field becomes an empty page.
                    return response.data == null ? new ArrayList<>() : response.data;
                });
    }
}
