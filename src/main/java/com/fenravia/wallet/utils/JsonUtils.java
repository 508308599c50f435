package com.fenravia.wallet.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson parsing that gives null instead of throwing on text that isn't the expected JSON.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
