package com.fenravia.wallet.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the data files that ship with the app (src/main/assets).
 */
public class AssetUtils {

    /** The names of the profile choices by code (entity.Information). */
    public static final String informationFileName = "information.json";

    /** The whole file as text, or "" when it cannot be read. */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.logException(fileName, e);
            return "";
        }
    }
}
