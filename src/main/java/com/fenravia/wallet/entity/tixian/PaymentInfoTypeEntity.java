/*
 * Holds a payment type and its amount, serves as the element type of the nested list in
 * PaymentDetailInfoEntity, and parcels the amount before the type.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfoTypeEntity implements Parcelable{
    private String payType;
    /**
     * Boxed so the amount can be absent; a null here survives parcelling.
     */
    private Double paymt;
    public PaymentInfoTypeEntity(){}

    protected PaymentInfoTypeEntity(Parcel in) {
        // readValue reads the type tag written by writeValue, so a written null comes back as null
        // and a Double comes back as a Double.
        paymt = (Double) in.readValue(Double.class.getClassLoader());
        payType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(paymt);
        dest.writeString(payType);
    }

    public static final Creator<PaymentInfoTypeEntity> CREATOR = new Creator<PaymentInfoTypeEntity>() {
        @Override
        public PaymentInfoTypeEntity createFromParcel(Parcel in) {
            return new PaymentInfoTypeEntity(in);
        }

        @Override
        public PaymentInfoTypeEntity[] newArray(int size) {
            return new PaymentInfoTypeEntity[size];
        }
    };

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Double getPaymt() {
        return paymt;
    }

    public void setPaymt(Double paymt) {
        this.paymt = paymt;
    }
}
