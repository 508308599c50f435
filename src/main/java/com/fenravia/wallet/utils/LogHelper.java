package com.fenravia.wallet.utils;

import android.util.Log;

/**
 * Error log with a caller-given tag.
 */
public class LogHelper {
    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
