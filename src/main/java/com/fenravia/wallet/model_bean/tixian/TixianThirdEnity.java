/*
 * Holds eight string fields of a server response. Gson fills them from the JSON keys named in the
 * @SerializedName annotations, and Parcelable lets an instance be written into a Parcel and
 * rebuilt from it, for example inside an Intent. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order, because a Parcel carries values by position, not by
 * name.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TixianThirdEnity  implements Parcelable{

    /**
     * Gson matches this field by the annotation string, not the field name, so the field can be
     * renamed freely while the string must stay equal to the key the server sends.
     */
    @SerializedName("transID")
    private String transId;

    /**
     * With no annotation, Gson matches this field to the JSON key "challengeCode", spelled exactly
     * like the field.
     */
    private String challengeCode;

    @SerializedName("contractstatus")
    private String contractStatus;

    @SerializedName("tradecode")
    private String tradCode;

    @SerializedName("contractno")
    private String contractNo;

    @SerializedName("paymentdate")
    private String paymentDate;

    @SerializedName("htmlurl")
    private String withdrawAgreementUrl;

    @SerializedName("loadurl")
    private String withholdAgreementUrl;

    public String getChallengeCode() {
        return challengeCode;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getTradCode() {
        return tradCode;
    }

    public String getTransId() {
        return transId;
    }

    public String getWithdrawAgreementUrl() {
        return withdrawAgreementUrl;
    }

    public String getWithholdAgreementUrl() {
        return withholdAgreementUrl;
    }


    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setTradCode(String tradCode) {
        this.tradCode = tradCode;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setWithdrawAgreementUrl(String withdrawAgreementUrl) {
        this.withdrawAgreementUrl = withdrawAgreementUrl;
    }

    public void setWithholdAgreementUrl(String withholdAgreementUrl) {
        this.withholdAgreementUrl = withholdAgreementUrl;
    }
    public TixianThirdEnity() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them. A new field must go in at the
     * same position in both methods, or every later field receives its neighbour's value.
     */
    protected TixianThirdEnity(Parcel in) {
        transId = in.readString();
        challengeCode = in.readString();
        contractStatus = in.readString();
        tradCode = in.readString();
        contractNo = in.readString();
        paymentDate = in.readString();
        withdrawAgreementUrl = in.readString();
        withholdAgreementUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transId);
        dest.writeString(challengeCode);
        dest.writeString(contractStatus);
        dest.writeString(tradCode);
        dest.writeString(contractNo);
        dest.writeString(paymentDate);
        dest.writeString(withdrawAgreementUrl);
        dest.writeString(withholdAgreementUrl);
    }

    /**
     * Android looks up this field by the name CREATOR when rebuilding an instance from a Parcel,
     * so it must stay public, static and named exactly so.
     */
    public static final Creator<TixianThirdEnity> CREATOR = new Creator<TixianThirdEnity>() {
        @Override
        public TixianThirdEnity createFromParcel(Parcel in) {
            return new TixianThirdEnity(in);
        }

        @Override
        public TixianThirdEnity[] newArray(int size) {
            return new TixianThirdEnity[size];
        }
    };
}
