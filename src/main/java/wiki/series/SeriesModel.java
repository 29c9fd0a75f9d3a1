package wiki.series;

import com.privinia.core.module_wiki.series.WikiSeriesResponse;

import java.util.HashMap;
import java.util.Map;

import app.core.base.network.ApiClient;
import e.app.core.base.mvp.model.BaseModel;
import e.app.kit.network.ServiceFactory;
import io.reactivex.Observable;

/**
 * The series of a product, a page at a time; requested on the io scheduler.
 */
public class SeriesModel extends BaseModel {

    public Observable<WikiSeriesResponse> fetchSeries(String id, String brandId, String page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("brand_id", brandId);
        params.put("page", page);
        return ApiClient.getInstance().get(ServiceFactory.BASE_URL + "v1/cms/baike/series", params, WikiSeriesResponse.class);
    }
}
