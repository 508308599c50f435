/*
 * Carries a message code, a message and a reset flag as text, and can be sent through an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back in the order it was written.
 */
package com.fenravia.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：是否重新认证
 */

public class IsAgainAuth implements Parcelable{
    private String messageCode;
    private String message;
    private String ISRESETLOAN;

    public String getISRESETLOAN() {
        return ISRESETLOAN;
    }

    public void setISRESETLOAN(String ISRESETLOAN) {
        this.ISRESETLOAN = ISRESETLOAN;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    protected IsAgainAuth(Parcel in) {
        messageCode = in.readString();
        message = in.readString();
        ISRESETLOAN = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild an IsAgainAuth from a Parcel and to
     * make typed arrays of it.
     */
    public static final Creator<IsAgainAuth> CREATOR = new Creator<IsAgainAuth>() {
        @Override
        public IsAgainAuth createFromParcel(Parcel in) {
            return new IsAgainAuth(in);
        }

        @Override
        public IsAgainAuth[] newArray(int size) {
            return new IsAgainAuth[size];
        }
    };

    public IsAgainAuth() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageCode);
        dest.writeString(message);
        dest.writeString(ISRESETLOAN);
    }
}
