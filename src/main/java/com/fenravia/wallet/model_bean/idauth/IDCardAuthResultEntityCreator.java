/*
 * Rebuilds IDCardAuthResultEntity objects from a Parcel by calling their protected constructor. It
 * also makes typed arrays of the requested size with null slots, serving as the entity's CREATOR.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.os.Parcel;
import android.os.Parcelable;

final class IDCardAuthResultEntityCreator implements Parcelable.Creator<IDCardAuthResultEntity> {
    @Override
    public IDCardAuthResultEntity createFromParcel(Parcel source) {
        return new IDCardAuthResultEntity(source);
    }

    @Override
    public IDCardAuthResultEntity[] newArray(int size) {
        return new IDCardAuthResultEntity[size];
    }
}
