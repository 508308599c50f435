/*
 * Parcelable holder for a checkout reply's message text and code, stored as public fields with no
 * accessors.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class TixianCheckoutEntity implements Parcelable{
    /**
     * MESSAGE and message, and MESSAGECODE and messageCode, are four distinct fields that differ
     * only by case; all four are parcelled, the upper-case pair first, and setting one does not
     * set its pair.
     */
    public String MESSAGE;
    public String MESSAGECODE;
    public String messageCode;
    public String message;

    public TixianCheckoutEntity(){}


    /**
     * Reads the four strings in the same order writeToParcel writes them.
     */
    protected TixianCheckoutEntity(Parcel in) {
        MESSAGE = in.readString();
        MESSAGECODE = in.readString();
        messageCode = in.readString();
        message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MESSAGE);
        dest.writeString(MESSAGECODE);
        dest.writeString(messageCode);
        dest.writeString(message);
    }

    public static final Creator<TixianCheckoutEntity> CREATOR = new Creator<TixianCheckoutEntity>() {
        @Override
        public TixianCheckoutEntity createFromParcel(Parcel in) {
            return new TixianCheckoutEntity(in);
        }

        @Override
        public TixianCheckoutEntity[] newArray(int size) {
            return new TixianCheckoutEntity[size];
        }
    };
}
