/*
 * Handles the captured JPEG bytes in onPictureTaken and hands them to deliver, either at once or
 * after the upload; the side is read once from the intent and captured, with the bytes, by the
 * upload handler. deliver is the single exit that closes the camera activity, so every path except
 * a failed upload ends there.
 */
package com.fenravia.wallet.ui.Activity.authentication;

import android.content.Intent;
import android.hardware.Camera;

import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.file.ImageUploader;
import com.fenravia.wallet.data.IDCardBackEvent;
import com.fenravia.wallet.data.IDCardMainEvent;
import com.fenravia.wallet.entity.file.ImageUploadEntity;
import com.fenravia.wallet.entity.file.ImageUploadResponseEntity;
import com.fenravia.wallet.entity.idauth.IDCardBackEntity;
import com.fenravia.wallet.entity.idauth.IDCardMainEntity;
import com.fenravia.wallet.utils.error.MyException;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * The JPEG of the ID card side named by the extra "idCardFrom" ("main" or "back"). With "needToUpload"
 * (the default) it is uploaded first and its stored name kept as the side's URL; it then goes out as
 * IDCardMainEvent or IDCardBackEvent when the caller asked for a result, and the camera closes. A failed
 * upload restarts the preview for another shot.
 */
class PictureListener implements Camera.PictureCallback {
    private final CameraActivity activity;

    PictureListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(final byte[] data, final Camera camera) {
        Intent intent = activity.getIntent();
        // Any value other than "back", including a missing extra, is treated as the main side.
        final boolean back = "back".equals(intent.getStringExtra("idCardFrom"));
        if (!intent.getBooleanExtra("needToUpload", true)) {
            deliver(back, data, null);
            return;
        }
        activity.showLoading(true);
        // The side picks both the uploaded file name and the field key, e.g. a back shot goes up
        // as idCardSide.jpg under idCardSideUrl.
        ImageUploadEntity image = new ImageUploadEntity(data, back ? "idCardSide.jpg" : "idCardMain.jpg", back ? "idCardSideUrl" : "idCardMainUrl");
        new ImageUploader().upload(activity, Collections.singletonList(image), new CommonResponseHandler<List<ImageUploadResponseEntity>>() {
            @Override
            public void onSuccess(List<ImageUploadResponseEntity> result) {
                activity.showLoading(false);
                // An empty result list still delivers, with a null URL, just as the no-upload path
                // does.
                deliver(back, data, result.isEmpty() ? null : result.get(0).getOutfilename());
            }

            @Override
            public void onError(MyException e) {
                activity.showLoading(false);
                activity.showToast(e.getMessage());
                // The shutter callback disabled the button; re-enabling it and restarting the
                // preview, which stops after a picture is taken, lets the user shoot again.
                activity.captureButton.setEnabled(true);
                camera.startPreview();
            }
        });
    }

    private void deliver(boolean back, byte[] data, String url) {
        // Without the for-result extra no event is posted, but the activity still closes.
        if (activity.getIntent().getBooleanExtra(ExtraKeys.needToForResultKey, false)) {
            if (back) {
                IDCardBackEntity entity = new IDCardBackEntity();
                entity.idCardSideUrl = url;
                // The same uncropped bytes fill both the crop and the origin fields.
                entity.cropPhotoBytes = data;
                entity.originPhotoBytes = data;
                EventBus.getDefault().post(new IDCardBackEvent(entity));
            } else {
                IDCardMainEntity entity = new IDCardMainEntity();
                entity.idCardMainUrl = url;
                entity.cropBytes = data;
                entity.originPhotoBytes = data;
                EventBus.getDefault().post(new IDCardMainEvent(entity));
            }
        }
        activity.finish();
    }
}
