/*
 * Holds identity-card OCR results as public fields with plain getters and setters: two card-side
 * URLs, the customer id, the name, the card number and a serial number. It is a Parcelable whose
 * parcel order differs from the declaration order, so writeToParcel and the Parcel constructor
 * have to be kept in step by hand.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OCR 返回的身份证正反面url 和身份证信息
 *
 */
public class OCRScanInfo implements Parcelable {
    /**
     * 正面Url
     */
    public String idCardSideUrl;
    /**
     * 反面Url
     */
    public String idCardMainUrl;
    /**
     * 用户ID
     */
    public String customerId;
    /**
     * 用户名字
     */
    public String name;
    /**
     * 用户身份证号
     */
    public String idCardNum;

    /**
     * 身份证序列号
     */
    public String serialno;

    public OCRScanInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is side URL, customer id, name, main URL, serial number, card number. All six
        // are strings, so a mismatched read would not throw but would put, for example, the name
        // into customerId.
        dest.writeString(this.idCardSideUrl);
        dest.writeString(this.customerId);
        dest.writeString(this.name);
        dest.writeString(this.idCardMainUrl);
        dest.writeString(this.serialno);
        dest.writeString(this.idCardNum);
    }

    /**
     * Mirrors the write order exactly, and a null string written for any field reads back as null.
     */
    protected OCRScanInfo(Parcel in) {
        this.idCardSideUrl = in.readString();
        this.customerId = in.readString();
        this.name = in.readString();
        this.idCardMainUrl = in.readString();
        this.serialno = in.readString();
        this.idCardNum = in.readString();
    }

    public static final Creator<OCRScanInfo> CREATOR = new Creator<OCRScanInfo>() {
        @Override
        public OCRScanInfo createFromParcel(Parcel source) {
            return new OCRScanInfo(source);
        }

        @Override
        public OCRScanInfo[] newArray(int size) {
            return new OCRScanInfo[size];
        }
    };
}
