package com.fenravia.wallet.data;

import com.fenravia.wallet.entity.idauth.IDCardBackEntity;

/**
 * The ID card's back was scanned or photographed.
 */
public class IDCardBackEvent {
    public final IDCardBackEntity entity;

    public IDCardBackEvent(IDCardBackEntity entity) {
        this.entity = entity;
    }
}
