/*
 * Joins the output file names of the uploaded liveness images into one comma-separated field and
 * posts it, with the name, ID number, delta and photo path, through AuthRequest.post. The reply's
 * JSON text is parsed into a FaceVerifyEntity for the caller's handler, and errors pass straight
 * through.
 */
package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.entity.file.ImageUploadResponseEntity;
import com.fenravia.wallet.entity.idauth.FaceVerifyEntity;
import com.fenravia.wallet.utils.JsonUtils;
import com.fenravia.wallet.utils.error.MyException;

import java.util.List;

/**
 * funcNo 3019018: compares the uploaded liveness images with the ID photo; the reply is
 * {messageCode, message, result}.
 */
public class FaceVerifySubmitter {
    public void submit(Context context, String name, String idNo, String delta, List<ImageUploadResponseEntity> images,
                       String photoPath, final CommonResponseHandler<FaceVerifyEntity> handler) {
        StringBuilder files = new StringBuilder();
        for (ImageUploadResponseEntity image : images) {
            // The comma goes before every name but the first, so images a.jpg and b.jpg give
            // "a.jpg,b.jpg"; an empty list sends an empty IMAGES field.
            files.append(files.length() == 0 ? "" : ",").append(image.getOutfilename());
        }
        AuthRequest.post(context, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                handler.onSuccess(JsonUtils.fromJson((String) content, FaceVerifyEntity.class));
            }

            @Override
            public void onError(MyException e) {
                handler.onError(e);
            }
        }, "3019018", "NAME", name, "IDNO", idNo, "DELTA", delta, "IMAGES", files.toString(), "PHOTO", photoPath);
    }
}
