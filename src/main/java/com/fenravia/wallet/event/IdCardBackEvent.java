package com.fenravia.wallet.event;

import com.fenravia.wallet.model_bean.idauth.IDCardEntity;

/**
 * The ID card's back was taken; the entity holds both sides.
 */
public class IdCardBackEvent {
    private final IDCardEntity idCardEntity;

    public IdCardBackEvent(IDCardEntity idCardEntity) {
        this.idCardEntity = idCardEntity;
    }

    public IDCardEntity getIdCardEntity() {
        return idCardEntity;
    }
}
