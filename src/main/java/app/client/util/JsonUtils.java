/*
 * Writes any object as JSON through the shared helper, and parses text that must hold a JSON
 * object; an array or plain value throws from getAsJsonObject.
 */
package app.client.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON writing and reading.
 */
public final class JsonUtils {

    public static String toJson(Object value) {
        return e.app.json.JsonUtils.toJson(value);
    }

    public static JsonObject parseJson(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
