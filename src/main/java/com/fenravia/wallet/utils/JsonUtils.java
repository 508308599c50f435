package com.fenravia.wallet.utils;

import com.google.gson.Gson;

/**
 * Reads JSON text into the app's beans.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
