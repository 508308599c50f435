/*
 * Flattens the images into one list of name and value strings and sends it through AuthRequest.
 * The reply text is parsed into the caller's typed list, and errors pass through as they come.
 */
package com.fenravia.wallet.dao.file;

import android.content.Context;
import android.util.Base64;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.AuthRequest;
import com.fenravia.wallet.entity.file.ImageUploadResponseEntity;
import com.fenravia.wallet.entity.file.ImageUploadEntity;
import com.fenravia.wallet.utils.JsonUtils;
import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * funcNo 3019017: uploads images, each as its upload key, file name and Base64 data; the reply lists
 * the stored files {filesize, infilename, outfilename} in the same order.
 */
public class ImageUploader {
    public void upload(Context context, List<ImageUploadEntity> images, final CommonResponseHandler<List<ImageUploadResponseEntity>> handler) {
        List<String> pairs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageUploadEntity image = images.get(i);
            // The index suffix ties the three values of one image together: the first image sends
            // KEY0, FILENAME0 and DATA0, the second KEY1 and so on; an empty list sends none.
            pairs.add("KEY" + i);
            pairs.add(image.getUploadKey());
            pairs.add("FILENAME" + i);
            pairs.add(image.getFileName());
            pairs.add("DATA" + i);
            // NO_WRAP keeps the Base64 text on one line, without line breaks.
            pairs.add(Base64.encodeToString(image.getImageByte(), Base64.NO_WRAP));
        }
        AuthRequest.post(context, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                List<ImageUploadResponseEntity> result = JsonUtils.fromJson((String) content,
                        new TypeToken<List<ImageUploadResponseEntity>>() {
                        }.getType());
                // A null parse becomes an empty list, so the handler never receives null.
                handler.onSuccess(result != null ? result : new ArrayList<ImageUploadResponseEntity>());
            }

            @Override
            public void onError(MyException e) {
                handler.onError(e);
            }
        }, "3019017", pairs.toArray(new String[0]));
    }
}
