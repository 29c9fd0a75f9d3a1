package c.A;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privinia.core.compat.common.cache.DetailDataSaveBean;
import com.privinia.core.zzcache.MCacheImpl;

import e.j.d.c.AccountHolder;
import e.j.j.b.AccountComponent;

/**
 * Null-safe reads of a detail page's JSON, and the store of cached detail pages (one entry per
 * user and cache key).
 */
public final class DetailDataUtils {

    private static final MCacheImpl CACHE = new MCacheImpl("detail_cache");

    /** The value as a string, or "" when the key is missing, null or not a plain value. */
    public static String getString(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    public static String getStringByPath(JsonObject json, String[] path) {
        for (int i = 0; i < path.length - 1; i++) {
            json = getJsonObject(json, path[i]);
        }
        return getString(json, path[path.length - 1]);
    }

    /** The value as an int, or 0 when it is missing or not a number. */
    public static int getInt(JsonObject json, String key) {
        try {
            return Integer.parseInt(getString(json, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the key is missing or holds null, "", an empty array or an empty object. */
    public static boolean isEmpty(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        if (value == null || value.isJsonNull()) {
            return true;
        }
        if (value.isJsonArray()) {
            return ((JsonArray) value).size() == 0;
        }
        if (value.isJsonObject()) {
            return ((JsonObject) value).size() == 0;
        }
        return TextUtils.isEmpty(value.getAsString());
    }

    public static JsonObject getJsonObject(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    public static DetailDataSaveBean loadDetailCache(AccountHolder holder, String key) {
        String json = CACHE.getString(userKey(holder, key), null);
        return json == null ? null : app.core.base.network.ApiClient.gson().fromJson(json, DetailDataSaveBean.class);
    }

    public static void saveDetailCache(AccountHolder holder, DetailDataSaveBean bean) {
        CACHE.putString(userKey(holder, bean.getTypegoodidmode()), app.core.base.network.ApiClient.gson().toJson(bean));
    }

    public static void updateDetailCache(AccountHolder holder, DetailDataSaveBean bean) {
        saveDetailCache(holder, bean);
    }

    /** Each user keeps their own copies. */
    private static String userKey(AccountHolder holder, String key) {
        String userId = holder instanceof AccountComponent
                ? ((AccountComponent.AccountUser) ((AccountComponent) holder).getUser()).userId : "";
        return userId + "/" + key;
    }
}
