/*
 * Retrofit endpoints for the wiki tab. The initial index list and the filtered, paged list come
 * back as raw string responses for manual parsing, while the brand sort list is parsed straight
 * into a Gson JsonObject.
 */
package wiki.tab;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WikiApi {
    @GET("/v1/cms/baike/index_lists?page_id=7")
    Observable<Response<String>> fetchIndexLists();

    @GET("/v1/cms/baike/sort_brand")
    Observable<JsonObject> fetchSortBrands(@Query("page_id") String pageId);

    @GET("/v1/cms/baike/ajax_index_lists")
    Observable<Response<String>> fetchFilteredLists(
            @Query("brand_ids") String brandIds,
            @Query("order") String order,
            @Query("min_price") String minPrice,
            @Query("max_price") String maxPrice,
            @Query("offset") String offset
    );
}
