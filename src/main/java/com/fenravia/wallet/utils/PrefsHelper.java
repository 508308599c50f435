package com.fenravia.wallet.Utils;

import android.content.Context;

import com.fenravia.wallet.utils.PrefUtils;

/**
 * The older screens' reader of the app's preferences (the one store of PrefUtils).
 */
public class PrefsHelper {

    public PrefsHelper(Context context) {
    }

    /** The stored text, or "" when there is none. */
    public static String getString(String key) {
        return (String) PrefUtils.get(key, "");
    }

    /** Forgets every stored value. */
    public static void clear() {
        PrefUtils.clear();
    }
}
