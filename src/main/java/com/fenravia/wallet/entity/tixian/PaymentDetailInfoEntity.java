/*
 * Holds one payment detail record, mostly as strings, with a nested list of per-type amounts, and
 * moves it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * walk the same nineteen values in one fixed order, which differs from declaration order. Reads
 * are positional, so a field added, removed or reordered on one side alone shifts every later
 * value. The nested list is written through PaymentInfoTypeEntity's own parcel code.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PaymentDetailInfoEntity implements Parcelable {
    private String CONTRACTNO;
    private String DAYFEE;
    /**
     * The only amount kept as a double; other amounts here, such as TRANSAMOUNT and REDUCTAMOUNT,
     * are strings and need parsing before any arithmetic.
     */
    private double PAYAMT;
    private String FEENAME;
    private String LOANSERIALNO;
    private String PAYDATE;
    private String PAYTYPE;//类别
    private String PRODUCTID;//产品号
    private String PRODUCTNAME;//产品名称
    private int SEQID;
    private String REDUCTAMOUNT;//免息金额
    private String SERVICEFEE;//居间
    private String SERIALNO;//序号
    private String TRANSAMOUNT;//放款金额
    private String RELATIVEFEENO;
    /**
     * Starts as an empty list, so a default-constructed object never returns null from
     * getPaymentTypeList. The Parcel constructor and setPaymentTypeList replace this instance, and
     * the parcel path yields null when a null list was written.
     */
    private ArrayList<PaymentInfoTypeEntity> paymentTypeList = new ArrayList<>();

    /**
     * The three public fields below have no accessors and are set directly; they are still
     * parcelled, last in the order.
     */
    public String INSURANCEFEE;

    public String INSURANCEFEEPOINT;
    public String DISCOUNTPOINT;


    public PaymentDetailInfoEntity() {

    }

    public String getCONTRACTNO() {
        return CONTRACTNO;
    }

    public String getDAYFEE() {
        return DAYFEE;
    }

    public String getFEENAME() {
        return FEENAME;
    }

    public String getLOANSERIALNO() {
        return LOANSERIALNO;
    }

    public double getPAYAMT() {
        return PAYAMT;
    }

    public String getPAYDATE() {
        return PAYDATE;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public String getSERVICEFEE() {
        return SERVICEFEE;
    }

    public String getSERIALNO() {
        return SERIALNO;
    }

    public String getTRANSAMOUNT() {
        return TRANSAMOUNT;
    }

    public String getRELATIVEFEENO() {
        return RELATIVEFEENO;
    }

    public void setRELATIVEFEENO(String RELATIVEFEENO) {
        this.RELATIVEFEENO = RELATIVEFEENO;
    }

    public String getREDUCTAMOUNT() {
        return REDUCTAMOUNT;
    }

    public void setREDUCTAMOUNT(String REDUCTAMOUNT) {
        this.REDUCTAMOUNT = REDUCTAMOUNT;
    }

    public int getSEQID() {
        return SEQID;
    }

    public void setSEQID(int SEQID) {
        this.SEQID = SEQID;
    }

    public void setCONTRACTNO(String CONTRACTNO) {
        this.CONTRACTNO = CONTRACTNO;
    }

    public void setDAYFEE(String DAYFEE) {
        this.DAYFEE = DAYFEE;
    }

    public void setFEENAME(String FEENAME) {
        this.FEENAME = FEENAME;
    }

    public void setLOANSERIALNO(String LOANSERIALNO) {
        this.LOANSERIALNO = LOANSERIALNO;
    }

    public void setPAYAMT(double PAYAMT) {
        this.PAYAMT = PAYAMT;
    }

    public void setPAYDATE(String PAYDATE) {
        this.PAYDATE = PAYDATE;
    }

    public void setPAYTYPE(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public void setSERVICEFEE(String SERVICEFEE) {
        this.SERVICEFEE = SERVICEFEE;
    }

    public void setSERIALNO(String SERIALNO) {
        this.SERIALNO = SERIALNO;
    }

    public void setTRANSAMOUNT(String TRANSAMOUNT) {
        this.TRANSAMOUNT = TRANSAMOUNT;
    }

    public ArrayList<PaymentInfoTypeEntity> getPaymentTypeList() {
        return paymentTypeList;
    }

    public void setPaymentTypeList(ArrayList<PaymentInfoTypeEntity> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    /**
     * Rebuilds the object from a parcel written by writeToParcel; each read must match the type
     * and position of its write, or every later field gets a misread value.
     */
    protected PaymentDetailInfoEntity(Parcel in) {
        PAYAMT = in.readDouble();
        RELATIVEFEENO = in.readString();
        SERIALNO = in.readString();
        PAYDATE = in.readString();
        LOANSERIALNO = in.readString();
        SEQID = in.readInt();
        PAYTYPE = in.readString();
        CONTRACTNO = in.readString();
        // Reads the element count written by writeTypedList, then builds each element with
        // PaymentInfoTypeEntity.CREATOR.
        paymentTypeList = in.createTypedArrayList(PaymentInfoTypeEntity.CREATOR);
        PRODUCTNAME = in.readString();
        REDUCTAMOUNT = in.readString();
        TRANSAMOUNT = in.readString();
        PRODUCTID = in.readString();
        FEENAME = in.readString();
        SERVICEFEE = in.readString();
        DAYFEE = in.readString();
        DISCOUNTPOINT = in.readString();
        INSURANCEFEE = in.readString();
        INSURANCEFEEPOINT = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the double first, then the strings, the int and the list, in exactly the order
        // the Parcel constructor reads them.
        dest.writeDouble(PAYAMT);
        dest.writeString(RELATIVEFEENO);
        dest.writeString(SERIALNO);
        dest.writeString(PAYDATE);
        dest.writeString(LOANSERIALNO);
        dest.writeInt(SEQID);
        dest.writeString(PAYTYPE);
        dest.writeString(CONTRACTNO);
        // Writes the list size, then each element through its own writeToParcel, marking null
        // elements so they come back as null.
        dest.writeTypedList(paymentTypeList);
        dest.writeString(PRODUCTNAME);
        dest.writeString(REDUCTAMOUNT);
        dest.writeString(TRANSAMOUNT);
        dest.writeString(PRODUCTID);
        dest.writeString(FEENAME);
        dest.writeString(SERVICEFEE);
        dest.writeString(DAYFEE);
        dest.writeString(DISCOUNTPOINT);
        dest.writeString(INSURANCEFEE);
        dest.writeString(INSURANCEFEEPOINT);
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<PaymentDetailInfoEntity> CREATOR = new Creator<PaymentDetailInfoEntity>() {
        @Override
        public PaymentDetailInfoEntity createFromParcel(Parcel in) {
            return new PaymentDetailInfoEntity(in);
        }

        @Override
        public PaymentDetailInfoEntity[] newArray(int size) {
            return new PaymentDetailInfoEntity[size];
        }
    };
}
