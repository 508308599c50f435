/*
 * Writes the older screens' log lines under the one tag "wallet"; String.valueOf turns a null
 * message into the text "null" instead of failing.
 */
package com.fenravia.wallet.Utils;

import android.util.Log;

/**
 * Debug log of the older screens.
 */
public class LogUtils {

    private static final String TAG = "wallet";

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        // Same debug-level line as logMessage.
        logMessage(message);
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
