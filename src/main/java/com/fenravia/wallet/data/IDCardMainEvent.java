package com.fenravia.wallet.data;

import com.fenravia.wallet.entity.idauth.IDCardMainEntity;

/**
 * The ID card's front was scanned or photographed.
 */
public class IDCardMainEvent {
    public final IDCardMainEntity entity;

    public IDCardMainEvent(IDCardMainEntity entity) {
        this.entity = entity;
    }
}
