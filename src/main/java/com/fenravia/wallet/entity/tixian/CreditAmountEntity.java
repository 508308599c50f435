/*
 * Holds a customer's credit amounts, such as total credit, surplus, payment, frozen amount and
 * remaining balance, together with a type, customer id and ID card number, all as strings. The
 * object can pass between Android components as a Parcelable. Only a protected Parcel constructor
 * is declared, so code outside the package or a subclass gets instances through CREATOR.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditAmountEntity implements Parcelable {

    private String AMOUNTTYPE;
    private String SURPLUS;
    private String CREDITAMOUNT;
    private String PAYMENT;
    private String FROZEN;
    private String REMAININGBALANCE;
    private String CUSTOMERID;
    private String IDCARDNUM;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAMOUNTTYPE() {
        return AMOUNTTYPE;
    }

    public String getCREDITAMOUNT() {
        return CREDITAMOUNT;
    }

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public String getFROZEN() {
        return FROZEN;
    }

    public String getIDCARDNUM() {
        return IDCARDNUM;
    }

    public String getPAYMENT() {
        return PAYMENT;
    }

    public String getREMAININGBALANCE() {
        return REMAININGBALANCE;
    }

    public String getSURPLUS() {
        return SURPLUS;
    }

    public void setAMOUNTTYPE(String AMOUNTTYPE) {
        this.AMOUNTTYPE = AMOUNTTYPE;
    }

    public void setCREDITAMOUNT(String CREDITAMOUNT) {
        this.CREDITAMOUNT = CREDITAMOUNT;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public void setFROZEN(String FROZEN) {
        this.FROZEN = FROZEN;
    }

    public void setIDCARDNUM(String IDCARDNUM) {
        this.IDCARDNUM = IDCARDNUM;
    }

    public void setPAYMENT(String PAYMENT) {
        this.PAYMENT = PAYMENT;
    }

    public void setREMAININGBALANCE(String REMAININGBALANCE) {
        this.REMAININGBALANCE = REMAININGBALANCE;
    }

    public void setSURPLUS(String SURPLUS) {
        this.SURPLUS = SURPLUS;
    }

    /**
     * Writes the eight strings in field-declaration order. The Parcel constructor reads them back
     * by position, so this order and that one must match exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AMOUNTTYPE);
        dest.writeString(this.SURPLUS);
        dest.writeString(this.CREDITAMOUNT);
        dest.writeString(this.PAYMENT);
        dest.writeString(this.FROZEN);
        dest.writeString(this.REMAININGBALANCE);
        dest.writeString(this.CUSTOMERID);
        dest.writeString(this.IDCARDNUM);
    }

    /**
     * Reads in writeToParcel's order. For example, the second string written is SURPLUS, and it is
     * read second into SURPLUS.
     */
    protected CreditAmountEntity(Parcel in) {
        this.AMOUNTTYPE = in.readString();
        this.SURPLUS = in.readString();
        this.CREDITAMOUNT = in.readString();
        this.PAYMENT = in.readString();
        this.FROZEN = in.readString();
        this.REMAININGBALANCE = in.readString();
        this.CUSTOMERID = in.readString();
        this.IDCARDNUM = in.readString();
    }

    /**
     * Android needs this field, named exactly CREATOR, to unparcel the class. It forwards to the
     * protected Parcel constructor.
     */
    public static final Creator<CreditAmountEntity> CREATOR = new Creator<CreditAmountEntity>() {
        @Override
        public CreditAmountEntity createFromParcel(Parcel source) {
            return new CreditAmountEntity(source);
        }

        @Override
        public CreditAmountEntity[] newArray(int size) {
            return new CreditAmountEntity[size];
        }
    };
}
