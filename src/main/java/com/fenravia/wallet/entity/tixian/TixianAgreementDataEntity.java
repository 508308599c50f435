/*
 * Holds the fourteen string fields of an agreement record and moves them between Android
 * components as a Parcelable. writeToParcel writes every field with writeString in declaration
 * order, and the Parcel constructor reads them back in that same order. Since every value is a
 * string, a swapped pair would not fail at read time but would silently land in the wrong fields.
 * Getters and setters do no conversion or checks.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class TixianAgreementDataEntity implements Parcelable {

    /**
     * Amounts and counts such as SERVICEFEE, TOTALPERIOD and BUSINESSSUM are strings too, so any
     * arithmetic needs a parse that handles null or non-numeric text.
     */
    private String FIRSTDATE;
    private String PRODUCTNAME;
    private String PAYMENTMETHOD;
    private String BANKCARD;
    private String SERVICEFEE;
    private String REDUCTAMOUNT;
    private String BANKCODE;
    private String TOTALPERIOD;
    private String BUSINESSSUM;
    private String TRANSAMOUNT;
    /**
     * CONTRACTID and CONTRACTNO are separate fields; setting one leaves the other unchanged, and
     * both are parcelled.
     */
    private String CONTRACTID;
    private String PRODUCTID;
    private String CUSTOMERID;
    private String CONTRACTNO;

    /**
     * Leaves every field null; writeString accepts null and readString returns it, so a partly
     * filled object still round-trips.
     */
    public TixianAgreementDataEntity() {

    }



    /**
     * Fourteen positional reads that mirror writeToParcel; a read added here without the matching
     * write would consume the next field's value.
     */
    protected TixianAgreementDataEntity(Parcel in) {
        FIRSTDATE = in.readString();
        PRODUCTNAME = in.readString();
        PAYMENTMETHOD = in.readString();
        BANKCARD = in.readString();
        SERVICEFEE = in.readString();
        REDUCTAMOUNT = in.readString();
        BANKCODE = in.readString();
        TOTALPERIOD = in.readString();
        BUSINESSSUM = in.readString();
        TRANSAMOUNT = in.readString();
        CONTRACTID = in.readString();
        PRODUCTID = in.readString();
        CUSTOMERID = in.readString();
        CONTRACTNO = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be added in the same slot here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FIRSTDATE);
        dest.writeString(PRODUCTNAME);
        dest.writeString(PAYMENTMETHOD);
        dest.writeString(BANKCARD);
        dest.writeString(SERVICEFEE);
        dest.writeString(REDUCTAMOUNT);
        dest.writeString(BANKCODE);
        dest.writeString(TOTALPERIOD);
        dest.writeString(BUSINESSSUM);
        dest.writeString(TRANSAMOUNT);
        dest.writeString(CONTRACTID);
        dest.writeString(PRODUCTID);
        dest.writeString(CUSTOMERID);
        dest.writeString(CONTRACTNO);
    }

    /**
     * Parcel and Intent extras call this to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<TixianAgreementDataEntity> CREATOR = new Creator<TixianAgreementDataEntity>() {
        @Override
        public TixianAgreementDataEntity createFromParcel(Parcel in) {
            return new TixianAgreementDataEntity(in);
        }

        @Override
        public TixianAgreementDataEntity[] newArray(int size) {
            return new TixianAgreementDataEntity[size];
        }
    };

    /**
     * The accessors below read and write the fields directly, with no copying or validation.
     */
    public String getFIRSTDATE() {
        return FIRSTDATE;
    }

    public void setFIRSTDATE(String FIRSTDATE) {
        this.FIRSTDATE = FIRSTDATE;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }

    public String getPAYMENTMETHOD() {
        return PAYMENTMETHOD;
    }

    public void setPAYMENTMETHOD(String PAYMENTMETHOD) {
        this.PAYMENTMETHOD = PAYMENTMETHOD;
    }

    public String getBANKCARD() {
        return BANKCARD;
    }

    public void setBANKCARD(String BANKCARD) {
        this.BANKCARD = BANKCARD;
    }

    public String getSERVICEFEE() {
        return SERVICEFEE;
    }

    public void setSERVICEFEE(String SERVICEFEE) {
        this.SERVICEFEE = SERVICEFEE;
    }

    public String getREDUCTAMOUNT() {
        return REDUCTAMOUNT;
    }

    public void setREDUCTAMOUNT(String REDUCTAMOUNT) {
        this.REDUCTAMOUNT = REDUCTAMOUNT;
    }

    public String getBANKCODE() {
        return BANKCODE;
    }

    public void setBANKCODE(String BANKCODE) {
        this.BANKCODE = BANKCODE;
    }

    public String getTOTALPERIOD() {
        return TOTALPERIOD;
    }

    public void setTOTALPERIOD(String TOTALPERIOD) {
        this.TOTALPERIOD = TOTALPERIOD;
    }

    public String getBUSINESSSUM() {
        return BUSINESSSUM;
    }

    public void setBUSINESSSUM(String BUSINESSSUM) {
        this.BUSINESSSUM = BUSINESSSUM;
    }

    public String getTRANSAMOUNT() {
        return TRANSAMOUNT;
    }

    public void setTRANSAMOUNT(String TRANSAMOUNT) {
        this.TRANSAMOUNT = TRANSAMOUNT;
    }

    public String getCONTRACTID() {
        return CONTRACTID;
    }

    public void setCONTRACTID(String CONTRACTID) {
        this.CONTRACTID = CONTRACTID;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public String getCONTRACTNO() {
        return CONTRACTNO;
    }

    public void setCONTRACTNO(String CONTRACTNO) {
        this.CONTRACTNO = CONTRACTNO;
    }

}
