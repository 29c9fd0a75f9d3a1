package wiki.tab;

import com.google.gson.JsonObject;

import h.b.e_2;

import o.J;
import o.c.f_2;
import o.c.t;

public interface WikiApi {
    /**
     * The page id is part of the path string, unlike fetchSortBrands, which takes it as a
     * parameter.
     */
    @f_2("/v1/cms/baike/index_lists?page_id=7")
    e_2<J<String>> fetchIndexLists();

    @f_2("/v1/cms/baike/sort_brand")
    e_2<JsonObject> fetchSortBrands(@t("page_id") String pageId);

    /**
     * Returns the raw string so WikiRepository can check the HTTP code and error_code itself;
     * offset receives the page number.
     */
    @f_2("/v1/cms/baike/ajax_index_lists")
    e_2<J<String>> fetchFilteredLists(
            @t("brand_ids") String brandIds,
            @t("order") String order,
            @t("min_price") String minPrice,
            @t("max_price") String maxPrice,
            @t("offset") String offset
    );
}
