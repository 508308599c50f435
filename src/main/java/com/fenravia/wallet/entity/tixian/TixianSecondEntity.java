/*
 * Holds amounts, fees and identifier strings that Gson fills from JSON through @SerializedName
 * mapping, and passes them between Android components as a Parcelable. The annotation keys decide
 * which JSON properties reach which fields, while the parcel methods use their own fixed order:
 * six strings, four doubles, then reductAmount. writeToParcel and the Parcel constructor must keep
 * that order in step.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TixianSecondEntity implements Parcelable{
    /**
     * Gson fills this from the JSON key transAmount, not actualAmount; renaming the field does not
     * change parsing, but changing the annotation does.
     */
    @SerializedName(value="transAmount")
    private double actualAmount;//到账金额

    @SerializedName(value="MOULDID")
    private String mouldId;

    @SerializedName(value="LOANNAME")
    private String loanName;

    /**
     * Mapped from the key Fee07; a missing key leaves the double at 0.0.
     */
    @SerializedName(value="Fee07")
    private double insurance;//保险费

    @SerializedName(value="CREDITNO")
    private String creditNo;

    @SerializedName(value="MOULDPATH")
    private String mouldPath;

    @SerializedName(value="LENDERNAME")
    private String lenderName;

    @SerializedName(value="contractid")
    private String contractId;

    /**
     * Mapped from the key Fee05, with the same 0.0 default when the key is absent.
     */
    @SerializedName(value="Fee05")
    private double charges;//费用

    /**
     * No annotation, so Gson matches the key reductAmount exactly; it is a string while the other
     * amounts are doubles.
     */
    private String reductAmount;//优惠金额

    /**
     * Also unannotated, so Gson matches it by its field name, serviceFee.
     */
    private double serviceFee;//服务费



    public TixianSecondEntity() {

    }


    /**
     * Reads six strings, four doubles and a final string; this order differs from declaration
     * order but must stay identical to writeToParcel.
     */
    protected TixianSecondEntity(Parcel in) {
        mouldId = in.readString();
        loanName = in.readString();
        mouldPath = in.readString();
        lenderName = in.readString();
        creditNo = in.readString();
        contractId = in.readString();
        charges = in.readDouble();
        insurance = in.readDouble();
        actualAmount = in.readDouble();
        serviceFee = in.readDouble();
        reductAmount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mouldId);
        dest.writeString(loanName);
        dest.writeString(mouldPath);
        dest.writeString(lenderName);
        dest.writeString(creditNo);
        dest.writeString(contractId);
        dest.writeDouble(charges);
        dest.writeDouble(insurance);
        dest.writeDouble(actualAmount);
        dest.writeDouble(serviceFee);
        dest.writeString(reductAmount);
    }

    /**
     * Rebuilds instances from parcels through the Parcel constructor; newArray only allocates.
     */
    public static final Creator<TixianSecondEntity> CREATOR = new Creator<TixianSecondEntity>() {
        @Override
        public TixianSecondEntity createFromParcel(Parcel in) {
            return new TixianSecondEntity(in);
        }

        @Override
        public TixianSecondEntity[] newArray(int size) {
            return new TixianSecondEntity[size];
        }
    };

    public String getMouldId() {
        return mouldId;
    }

    public void setMouldId(String mouldId) {
        this.mouldId = mouldId;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getMouldPath() {
        return mouldPath;
    }

    public void setMouldPath(String mouldPath) {
        this.mouldPath = mouldPath;
    }

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public String getCreditNo() {
        return creditNo;
    }

    public void setCreditNo(String creditNo) {
        this.creditNo = creditNo;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }



    public double getCharges() {
        return charges;
    }

    public void setCharges(double charges) {
        this.charges = charges;
    }

    public double getInsurance() {
        return insurance;
    }

    public void setInsurance(double insurance) {
        this.insurance = insurance;
    }

    public String getReductAmount() {
        return reductAmount;
    }

    public void setReductAmount(String reductAmount) {
        this.reductAmount = reductAmount;
    }
}
