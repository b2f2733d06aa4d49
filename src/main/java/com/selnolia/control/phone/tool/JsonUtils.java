package com.selnolia.control.phone.tool;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Maps JSON to beans and back with one shared Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * The bean that the JSON text describes; null for null or empty text.
     */
    public static <T> T covert(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(JsonReader reader, Type type) {
        return gson.fromJson(reader, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
