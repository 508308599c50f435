/*
 * Serves as OCRScanInfo's CREATOR: it builds each instance from a Parcel through the protected
 * constructor and allocates arrays of the requested size.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.os.Parcel;
import android.os.Parcelable;

final class OCRScanInfoCreator implements Parcelable.Creator<OCRScanInfo> {
    @Override
    public OCRScanInfo createFromParcel(Parcel source) {
        return new OCRScanInfo(source);
    }

    @Override
    public OCRScanInfo[] newArray(int size) {
        return new OCRScanInfo[size];
    }
}
