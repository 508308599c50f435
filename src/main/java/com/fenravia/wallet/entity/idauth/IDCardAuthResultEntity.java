/*
 * Holds the string fields of an identity-card check response and passes them as a Parcelable. The
 * fields are public and also have getters and setters, so callers may use either. writeToParcel
 * writes the seven strings in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证认证结果实体
 */

public class IDCardAuthResultEntity implements Parcelable{

    public String xmresult;
    public String responsemsg;
    public String gmsfzhresult;
    public String error;
    public String responsecode;
    /**
     * The photo is carried as a String, not as bytes, so it travels through the parcel like any
     * other text field.
     */
    public String photo;
    public String serialno;

    public String getError() {
        return error;
    }

    public String getGmsfzhresult() {
        return gmsfzhresult;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public String getResponsemsg() {
        return responsemsg;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getXmresult() {
        return xmresult;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGmsfzhresult(String gmsfzhresult) {
        this.gmsfzhresult = gmsfzhresult;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setResponsemsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setXmresult(String xmresult) {
        this.xmresult = xmresult;
    }

    /**
     * The no-argument constructor leaves every field null until a setter or a direct assignment
     * fills it.
     */
    public IDCardAuthResultEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xmresult);
        dest.writeString(this.responsemsg);
        dest.writeString(this.gmsfzhresult);
        dest.writeString(this.error);
        dest.writeString(this.responsecode);
        dest.writeString(this.photo);
        dest.writeString(this.serialno);
    }

    /**
     * Reads must stay in the same order as writeToParcel, starting with xmresult and ending with
     * serialno, since the parcel holds values only by position.
     */
    protected IDCardAuthResultEntity(Parcel in) {
        this.xmresult = in.readString();
        this.responsemsg = in.readString();
        this.gmsfzhresult = in.readString();
        this.error = in.readString();
        this.responsecode = in.readString();
        this.photo = in.readString();
        this.serialno = in.readString();
    }

    public static final Creator<IDCardAuthResultEntity> CREATOR = new Creator<IDCardAuthResultEntity>() {
        @Override
        public IDCardAuthResultEntity createFromParcel(Parcel source) {
            return new IDCardAuthResultEntity(source);
        }

        @Override
        public IDCardAuthResultEntity[] newArray(int size) {
            return new IDCardAuthResultEntity[size];
        }
    };
}
