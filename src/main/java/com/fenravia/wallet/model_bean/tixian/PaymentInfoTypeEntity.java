/*
 * Pairs a payment type string with its amount as one entry of the breakdown list inside
 * PaymentInfoEntity, and parcels both fields in declaration order.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfoTypeEntity implements Parcelable {
    /**
     * A boxed Double, unlike the parent's primitive amount, so an unknown amount stays null
     * instead of becoming 0.0.
     */
    private Double paymt;
    private String payType;

    public PaymentInfoTypeEntity() {
    }

    public String getPayType() {
        return payType;
    }

    public Double getPaymt() {
        return paymt;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymt(Double paymt) {
        this.paymt = paymt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, which lets a null amount survive the
        // round trip; readValue below must match it.
        dest.writeValue(this.paymt);
        dest.writeString(this.payType);
    }

    protected PaymentInfoTypeEntity(Parcel in) {
        this.paymt = (Double) in.readValue(Double.class.getClassLoader());
        this.payType = in.readString();
    }

    public static final Parcelable.Creator<PaymentInfoTypeEntity> CREATOR = new Parcelable.Creator<PaymentInfoTypeEntity>() {
        @Override
        public PaymentInfoTypeEntity createFromParcel(Parcel source) {
            return new PaymentInfoTypeEntity(source);
        }

        @Override
        public PaymentInfoTypeEntity[] newArray(int size) {
            return new PaymentInfoTypeEntity[size];
        }
    };
}
