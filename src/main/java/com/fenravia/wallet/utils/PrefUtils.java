/*
 * Keeps the app's values in one private preference file named "wallet". get and put pick the typed
 * accessor from the Java type of the default or the value. The session getters read through get
 * with "" as default, so a missing entry reads as "", never null. logout and clear edit that same
 * file.
 */
package com.fenravia.wallet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.base.BaseApplication;

/**
 * The app's preferences: the session (token, customer) and the values the screens keep.
 */
public class PrefUtils {

    private static final String PREFS_NAME = "wallet";
    private static final String tokenKey = AppConfig.tokenKey;
    private static final String sessionIdKey = "sessionId";
    private static final String cityCodeKey = "cityCode";
    private static final String userKey = "userKey";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Reads a value of the default's type; a missing key gives the default. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        // The default picks the accessor, so a key stored as one type and read with a default of
        // another makes SharedPreferences throw ClassCastException; a null default falls through
        // to getString and gives null for a missing key.
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        return sp.getString(key, (String) defaultValue);
    }

    /** Stores a value by its type; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value.toString());
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after put already sees the new value.
        editor.apply();
    }

    public static String getToken() {
        return (String) get(tokenKey, "");
    }

    public static void saveToken(String token) {
        put(tokenKey, token);
    }

    public static String getCustomerId() {
        return (String) get(AppConstants.customerIdKeyAlt, "");
    }

    public static String getPhoneNum() {
        return (String) get(AppConstants.phoneNumKey, "");
    }

    public static String getSessionId() {
        return (String) get(sessionIdKey, "");
    }

    public static String getCityCode() {
        return (String) get(cityCodeKey, "");
    }

    public static String getUserKey() {
        return (String) get(userKey, "");
    }

    /** Ends the session: the token goes, so the flow asks for login again. */
    public static void logout() {
        SharedPreferences.Editor editor = prefs().edit();
        // Only the token and session id go; the customer id, phone number and other keys stay.
        editor.remove(tokenKey).remove(sessionIdKey).apply();
    }

    /** Forgets every stored value, the session included. */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
