/*
 * Represents one installment of a loan contract: an amount, a due date, a period number and a
 * nested list of per-type payment breakdowns. It is Parcelable, and the nested list is parceled
 * through PaymentInfoTypeEntity.CREATOR, so both classes must keep their own write and read orders
 * consistent.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 借款合同明细
 */
public class PaymentInfoEntity implements Parcelable {

    /**
     * Primitive fields default to 0.0 and 0 when never set, so a zero amount or period cannot be
     * told apart from a missing one.
     */
    private double PAYAMT;		//付款金额
    private String RELATIVEFEENO;		//相对费用编号
    private String SERIALNO;		//序号
    private String PAYDATE;		//应付日期
    private String LOANSERIALNO;		//借款号
    private int SEQID;		//合同期数
    private String PAYTYPE;		//付款类型
    private String CONTRACTNO;		//合同编号
    /**
     * Created eagerly so the Parcel constructor has a list for readTypedList to fill, and so the
     * getter never returns null unless setPaymentTypeList is passed null.
     */
    private ArrayList<PaymentInfoTypeEntity> paymentTypeList = new ArrayList<>();

    public PaymentInfoEntity() {
    }

    public String getCONTRACTNO() {
        return CONTRACTNO;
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

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this entity and
     * in its next parcel.
     */
    public ArrayList<PaymentInfoTypeEntity> getPaymentTypeList() {
        return paymentTypeList;
    }

    public String getRELATIVEFEENO() {
        return RELATIVEFEENO;
    }

    public int getSEQID() {
        return SEQID;
    }

    public String getSERIALNO() {
        return SERIALNO;
    }

    public void setCONTRACTNO(String CONTRACTNO) {
        this.CONTRACTNO = CONTRACTNO;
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

    public void setPaymentTypeList(ArrayList<PaymentInfoTypeEntity> paymentTypeList) {
        this.paymentTypeList = paymentTypeList;
    }

    public void setRELATIVEFEENO(String RELATIVEFEENO) {
        this.RELATIVEFEENO = RELATIVEFEENO;
    }

    public void setSEQID(int SEQID) {
        this.SEQID = SEQID;
    }

    public void setSERIALNO(String SERIALNO) {
        this.SERIALNO = SERIALNO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PAYAMT is written as a double and SEQID as an int among the strings, so the reader must use
     * readDouble and readInt at the same positions or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.PAYAMT);
        dest.writeString(this.RELATIVEFEENO);
        dest.writeString(this.SERIALNO);
        dest.writeString(this.PAYDATE);
        dest.writeString(this.LOANSERIALNO);
        dest.writeInt(this.SEQID);
        dest.writeString(this.PAYTYPE);
        dest.writeString(this.CONTRACTNO);
        // writeTypedList records the list size and then writes each element through its own
        // writeToParcel.
        dest.writeTypedList(this.paymentTypeList);
    }

    protected PaymentInfoEntity(Parcel in) {
        this.PAYAMT = in.readDouble();
        this.RELATIVEFEENO = in.readString();
        this.SERIALNO = in.readString();
        this.PAYDATE = in.readString();
        this.LOANSERIALNO = in.readString();
        this.SEQID = in.readInt();
        this.PAYTYPE = in.readString();
        this.CONTRACTNO = in.readString();
        // Fills the eagerly created list in place, using the element CREATOR.
        in.readTypedList(this.paymentTypeList, PaymentInfoTypeEntity.CREATOR);
    }

    public static final Parcelable.Creator<PaymentInfoEntity> CREATOR = new Parcelable.Creator<PaymentInfoEntity>() {
        @Override
        public PaymentInfoEntity createFromParcel(Parcel source) {
            return new PaymentInfoEntity(source);
        }

        @Override
        public PaymentInfoEntity[] newArray(int size) {
            return new PaymentInfoEntity[size];
        }
    };
}
