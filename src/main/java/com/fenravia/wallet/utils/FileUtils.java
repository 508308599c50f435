package com.fenravia.wallet.Utils;

import android.content.Context;

import com.fenravia.wallet.utils.AssetUtils;

/**
 * The older screens' reader of the app's data files.
 */
public class FileUtils {

    /** The security questions by code: {question1: [{name, code}]} (those the authentication offers). */
    public static final String PSW_QUESTION_FILE = "psw_question.json";

    public static String readFile(Context context, String fileName) {
        return AssetUtils.readAssetFile(context, fileName);
    }
}
