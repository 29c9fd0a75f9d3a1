/*
 * Stand-in server endpoints for the wiki: the index list with its filters, the brand
 * list, the filtered and paged product list and the series of a product, from
 * stubs/data/wiki.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WikiEndpoints {

    static void register(StubServer server) {
        JsonObject data = StubServer.data("wiki");
        String pageId = data.get("page_id").getAsString();
        int pageSize = data.get("page_size").getAsInt();
        int seriesPageSize = data.get("series_page_size").getAsInt();
        JsonArray products = data.getAsJsonArray("products");

        server.route("/v1/cms/baike/index_lists", call -> {
            if (!pageId.equals(call.param("page_id"))) return StubServer.error(1, "no such page");
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("rows", HomeEndpoints.page(products, 1, pageSize));
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("list", list);
            content.put("filter", data.get("filter"));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("zz_content", content);
            return StubServer.ok(body);
        });

        server.route("/v1/cms/baike/sort_brand", call -> {
            if (!pageId.equals(call.param("page_id"))) return StubServer.error(1, "no such page");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("list", data.get("brands"));
            return StubServer.ok(body);
        });

        // Products of the brands (comma list, "" for all) within the price range, in the order,
        // a page (offset 1, 2, ...) at a time.
        server.route("/v1/cms/baike/ajax_index_lists", call -> {
            int offset = HomeEndpoints.number(call.param("offset", "1"));
            if (offset < 1) return StubServer.error(2, "bad offset");
            double min, max;
            try {
                min = Double.parseDouble(call.param("min_price", "0"));
                max = Double.parseDouble(call.param("max_price", String.valueOf(Double.MAX_VALUE)));
            } catch (NumberFormatException e) {
                return StubServer.error(3, "价格格式错误");
            }
            String order = call.param("order", "");
            if (!order.isEmpty() && !order.equals("price_asc") && !order.equals("price_desc")) {
                return StubServer.error(4, "no such order");
            }
            List<String> brands = Arrays.asList(call.param("brand_ids", "").split(","));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement element : products) {
                JsonObject product = element.getAsJsonObject();
                double price = product.get("price").getAsDouble();
                if ((call.param("brand_ids", "").isEmpty() || brands.contains(product.get("brand_id").getAsString()))
                        && price >= min && price <= max) {
                    rows.add(product);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            if (order.equals("price_asc")) rows.sort(byPrice);
            if (order.equals("price_desc")) rows.sort(byPrice.reversed());
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("rows", HomeEndpoints.page(all, offset, pageSize));
            return StubServer.ok(body);
        });

        // The series of a product of the brand, a page at a time; next_level_count is how many
        // follow the page.
        server.route("/v1/cms/baike/series", call -> {
            String id = call.param("id", "");
            JsonObject product = null;
            for (JsonElement element : products) {
                if (id.equals(element.getAsJsonObject().get("id").getAsString())) product = element.getAsJsonObject();
            }
            if (product == null || !product.get("brand_id").getAsString().equals(call.param("brand_id"))) {
                return StubServer.error(1, "no such product");
            }
            int page = HomeEndpoints.number(call.param("page", "1"));
            if (page < 1) return StubServer.error(2, "bad page");
            JsonArray series = data.getAsJsonObject("series").has(id) ? data.getAsJsonObject("series").getAsJsonArray(id) : new JsonArray();
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("url", "/v1/cms/baike/series?id=" + id + "&brand_id=" + call.param("brand_id") + "&page=" + (page + 1));
            body.put("next_level_count", Math.max(0, series.size() - page * seriesPageSize));
            body.put("list", HomeEndpoints.page(series, page, seriesPageSize));
            return StubServer.ok(body);
        });
    }
}
