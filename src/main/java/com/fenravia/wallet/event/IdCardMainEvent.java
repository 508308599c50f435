package com.fenravia.wallet.event;

import com.fenravia.wallet.model_bean.idauth.IDCardEntity;

/**
 * The ID card's front was taken: its data and, when it was saved, the photo's file.
 */
public class IdCardMainEvent {
    private final IDCardEntity idCardEntity;
    private final String photoPath;

    public IdCardMainEvent(IDCardEntity idCardEntity, String photoPath) {
        this.idCardEntity = idCardEntity;
        this.photoPath = photoPath;
    }

    public IDCardEntity getIdCardEntity() {
        return idCardEntity;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
