/*
 * Parses JSON into a type with its own Gson. A parse failure becomes a logged error and a null
 * result instead of an exception.
 */
package app.ads.sdk.core.json;

import app.ads.sdk.core.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonDeserializer {
    private static final Gson GSON = new Gson();

    private JsonDeserializer() {
    }

    /**
     * Null when the text does not parse as the type.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.error("JsonDeserializer", "fromJson " + e.getClass().getSimpleName());
            return null;
        }
    }
}
