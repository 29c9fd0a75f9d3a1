/*
 * Serializes with the app's shared Gson and supplies a type adapter factory for feed rows. The
 * factory answers only for values declared exactly as ViewHolderBean. Reading hands the JSON
 * object to the holder atlas, which chooses the concrete bean. Writing goes by the value's runtime
 * class through the next adapter Gson has for it.
 */
package e.app.json;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.privinia.core.holderx.HolderAtlas;
import com.privinia.zzkit.holders.ViewHolderBean;

import java.io.IOException;

import app.core.base.network.ApiClient;

/**
 * JSON helpers on the app's Gson.
 */
public class JsonUtils {

    public static String toJson(Object value) {
        return ApiClient.gson().toJson(value);
    }

    /**
     * Reads a feed row declared as ViewHolderBean into the wrapper or bean its zz_type names in
     * the holder atlas.
     */
    public static class AdapterFactory implements TypeAdapterFactory {

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson try its other factories. A subclass of ViewHolderBean has a
            // different raw type, so it also falls through here.
            if (type.getRawType() != ViewHolderBean.class) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<ViewHolderBean>() {
                @Override
                @SuppressWarnings("unchecked")
                public void write(JsonWriter out, ViewHolderBean value) throws IOException {
                    // A null value is written as a JSON null. Any other value uses the delegate
                    // adapter for its runtime class, which skips this factory, so the value is not
                    // routed back into this adapter.
                    if (value == null) {
                        out.nullValue();
                    } else {
                        ((TypeAdapter<Object>) gson.getDelegateAdapter(AdapterFactory.this,
                                TypeToken.get((Class<Object>) (Class<?>) value.getClass()))).write(out, value);
                    }
                }

                @Override
                public ViewHolderBean read(JsonReader in) throws IOException {
                    // A JSON null is consumed and returned as null before the tree parse, because
                    // getAsJsonObject would fail on it.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return HolderAtlas.parse(gson, JsonParser.parseReader(in).getAsJsonObject());
                }
            };
        }
    }
}
