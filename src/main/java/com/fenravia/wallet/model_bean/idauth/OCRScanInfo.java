/*
 * Holds six strings from an identity-card scan, among them the customer id, name, card number,
 * serial number and two card-image URLs. It is Parcelable, so it can be put into an Intent or
 * Bundle. writeToParcel and the protected Parcel constructor use one shared field order, and
 * CREATOR calls that constructor when Android rebuilds the object.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫描到的原始信息，包含图片URL和 客户ID
 */
public class OCRScanInfo implements Parcelable {
    public String idCardSideUrl;
    public String customerId;//客户Id
    public String name; //姓名
    public String idCardMainUrl;//正面
    public String serialno;
    public String idCardNum;//身份证号

    public String getCustomerId() {
        return customerId;
    }

    public String getIdCardMainUrl() {
        return idCardMainUrl;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getIdCardSideUrl() {
        return idCardSideUrl;
    }

    public String getName() {
        return name;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setIdCardMainUrl(String idCardMainUrl) {
        this.idCardMainUrl = idCardMainUrl;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setIdCardSideUrl(String idCardSideUrl) {
        this.idCardSideUrl = idCardSideUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * Found by name when Android unparcels an OCRScanInfo. It forwards to the package-private
     * OCRScanInfoCreator.
     */
    public static final Creator<OCRScanInfo> CREATOR = new OCRScanInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in declaration order, starting with idCardSideUrl. Every field is a
        // string, so a mismatch with the reader would not fail; it would silently shift values
        // into other fields.
        dest.writeString(this.idCardSideUrl);
        dest.writeString(this.customerId);
        dest.writeString(this.name);
        dest.writeString(this.idCardMainUrl);
        dest.writeString(this.serialno);
        dest.writeString(this.idCardNum);
    }

    public OCRScanInfo() {
    }

    protected OCRScanInfo(Parcel in) {
        // Mirrors writeToParcel line for line. Fields that were null before writing come back as
        // null.
        this.idCardSideUrl = in.readString();
        this.customerId = in.readString();
        this.name = in.readString();
        this.idCardMainUrl = in.readString();
        this.serialno = in.readString();
        this.idCardNum = in.readString();
    }
}
