package com.fenravia.wallet.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Image helpers.
 */
public class ImageUtils {

    /** Adds the picture to the phone's gallery; gives its address, or null when it could not be saved. */
    public static String saveToGallery(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
