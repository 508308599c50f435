/*
 * Writes the app's log lines at info, debug, warning and error level, all under the tag "wallet"
 * except logTagged, which takes the caller's tag; null messages are logged as "null".
 */
package com.fenravia.wallet.utils;

import android.util.Log;

/**
 * Debug log of the app.
 */
public class Logger {

    private static final String TAG = "wallet";

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logTagged(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
