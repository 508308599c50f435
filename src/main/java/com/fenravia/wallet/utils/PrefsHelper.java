package com.fenravia.wallet.Utils;

import com.fenravia.wallet.utils.PrefUtils;

/**
 * The older screens' name for the app's preferences (PrefUtils).
 */
public class PrefsHelper {
    /** The stored text, or "" when none is stored. */
    public static String getString(String key) {
        return (String) PrefUtils.get(key, "");
    }
}
