package com.zalnorel.mylibrary.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.zalnorel.mylibrary.bean.BaseRespose;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Maps JSON to beans with one shared Gson. A reply that declares its own "code" field reads the
 * code into it: Gson takes one field per JSON name, so BaseRespose's status stays out for those.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    private static final Gson ownCodeGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass() == BaseRespose.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return (declaresOwnCode(type) ? ownCodeGson : gson).fromJson(reader, type);
    }

    private static boolean declaresOwnCode(Type type) {
        for (Class<?> c = type instanceof Class ? (Class<?>) type : null; c != null && c != BaseRespose.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals("code")) return true;
            }
        }
        return false;
    }
}
