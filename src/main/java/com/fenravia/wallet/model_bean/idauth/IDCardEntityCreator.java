/*
 * Rebuilds IDCardEntity objects from a Parcel through the entity's protected constructor, and
 * makes empty typed arrays. It serves as the entity's CREATOR.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.os.Parcel;
import android.os.Parcelable;

final class IDCardEntityCreator implements Parcelable.Creator<IDCardEntity> {
    @Override
    public IDCardEntity createFromParcel(Parcel source) {
        return new IDCardEntity(source);
    }

    @Override
    public IDCardEntity[] newArray(int size) {
        return new IDCardEntity[size];
    }
}
