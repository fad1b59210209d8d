/*
 * Gson adapter for JsonObject values. When the server sends an empty string or the text "null"
 * where an object is expected, it yields an empty JsonObject; it writes objects back unchanged.
 */
package com.lanlalix.park.net.rxretrofit.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 如果jsonObject为“null”或者“”,change to new JsonObject()
 */
public class JsonObjectNullAdapter implements JsonDeserializer<JsonObject>, JsonSerializer<JsonObject> {
    @Override
    public JsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // getAsString throws on a JSON object, and that throw is swallowed, so real objects
            // fall through to the conversion below.
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                return new JsonObject();
            }
        } catch (Exception ignored) {
        }
        try {
            // Any other non-object, such as a number or another string, makes getAsJsonObject
            // throw IllegalStateException, which the NumberFormatException catch does not
            // intercept.
            return json.getAsJsonObject();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public JsonElement serialize(JsonObject src, Type typeOfSrc, JsonSerializationContext context) {
        return src;
    }
}
