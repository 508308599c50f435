/*
 * Holds contract, lender and fee details. Gson fills it from the JSON keys named in the
 * SerializedName annotations, and Parcelable carries it between Android components. The six
 * strings are parceled first and the three doubles after, in an order unrelated to the
 * declarations, and the Parcel constructor mirrors that order.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TixianSecondEntity implements Parcelable {
    /**
     * JSON keys are case-sensitive and mixed in style here, such as LENDERNAME, contractid,
     * transAmount and Fee05, so each must be copied exactly.
     */
    @SerializedName("LENDERNAME")
    private String lenderName;  //贷款方
    @SerializedName("MOULDID")
    private String mouldId;     //合同版本号
    @SerializedName("CREDITNO")
    private String creditNo;    //征信报告编号
    @SerializedName("LOANNAME")
    private String loanName;    //放贷唯一标识
    @SerializedName("contractid")
    private String contractId;  //放贷合同号
    @SerializedName("MOULDPATH")
    private String mouldPath;   //合同模板
    /**
     * The doubles are primitives, so when Gson finds no key or a JSON null, charges, actualAmount
     * and insurance stay 0.0.
     */
    @SerializedName("Fee05")
    private double charges;     //手续费
    @SerializedName("transAmount")
    private double actualAmount;// 实际金额
    @SerializedName("Fee06")
    private double insurance;   //保险费

    public TixianSecondEntity() {
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public double getCharges() {
        return charges;
    }

    public String getContractId() {
        return contractId;
    }

    public String getCreditNo() {
        return creditNo;
    }

    public double getInsurance() {
        return insurance;
    }

    public String getLenderName() {
        return lenderName;
    }

    public String getLoanName() {
        return loanName;
    }

    public String getMouldId() {
        return mouldId;
    }

    public String getMouldPath() {
        return mouldPath;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public void setMouldId(String mouldId) {
        this.mouldId = mouldId;
    }

    public void setMouldPath(String mouldPath) {
        this.mouldPath = mouldPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is mouldId, loanName, mouldPath, lenderName, creditNo, contractId, then charges,
     * insurance and actualAmount.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mouldId);
        dest.writeString(this.loanName);
        dest.writeString(this.mouldPath);
        dest.writeString(this.lenderName);
        dest.writeString(this.creditNo);
        dest.writeString(this.contractId);
        // These are written with writeDouble, so they must be read with readDouble at the same
        // slots; reading one as a string would misalign everything after it.
        dest.writeDouble(this.charges);
        dest.writeDouble(this.insurance);
        dest.writeDouble(this.actualAmount);
    }

    /**
     * Mirrors the write order field by field. Swapping two adjacent string reads would go
     * unnoticed at runtime and simply exchange the values.
     */
    protected TixianSecondEntity(Parcel in) {
        this.mouldId = in.readString();
        this.loanName = in.readString();
        this.mouldPath = in.readString();
        this.lenderName = in.readString();
        this.creditNo = in.readString();
        this.contractId = in.readString();
        this.charges = in.readDouble();
        this.insurance = in.readDouble();
        this.actualAmount = in.readDouble();
    }

    /**
     * readParcelable, as called in TixianInfoEntity, finds this to rebuild the nested object.
     */
    public static final Parcelable.Creator<TixianSecondEntity> CREATOR = new Parcelable.Creator<TixianSecondEntity>() {
        @Override
        public TixianSecondEntity createFromParcel(Parcel source) {
            return new TixianSecondEntity(source);
        }

        @Override
        public TixianSecondEntity[] newArray(int size) {
            return new TixianSecondEntity[size];
        }
    };
}
