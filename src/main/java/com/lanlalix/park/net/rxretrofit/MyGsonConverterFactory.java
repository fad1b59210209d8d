/*
 * Turns each Retrofit reply body into the declared type with one shared Gson. create registers
 * JsonObjectNullAdapter for JsonObject, and responseBodyConverter hands every type to
 * ResponseConverter. That converter reads one JSON value and insists nothing follows it.
 */
package com.lanlalix.park.net.rxretrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.lanlalix.park.net.rxretrofit.lib.JsonObjectNullAdapter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads reply bodies with Gson. A JsonObject sent as "" or "null" becomes an empty object.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static MyGsonConverterFactory create() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(JsonObject.class, new JsonObjectNullAdapter())
                .create();
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so whatever reply type Retrofit asks for is read here with Gson's
        // adapter for that type.
        return new ResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    private static class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                // After the value, only the end of the document may remain; any trailing content
                // makes the call fail with JsonIOException instead of being ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Runs whether reading succeeded or threw, so the body is closed on every path.
                value.close();
            }
        }
    }
}
