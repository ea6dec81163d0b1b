/*
 * Writes objects with one shared Gson, which leaves null fields out. Reads go through
 * JsonDeserializer, which gives null for text that does not parse.
 */
package app.ads.sdk.core;

import app.ads.sdk.core.json.JsonDeserializer;

import com.google.gson.Gson;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Class<T> type) {
        return JsonDeserializer.fromJson(json, type);
    }
}
