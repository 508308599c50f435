/*
 * Holds fifteen string fields: a serial number, a challenge code, contract status, trade code,
 * contract number, an effective date and a set of agreement URLs. Gson fills the fields from JSON.
 * The Parcelable methods let an instance travel between Android components. writeToParcel and the
 * Parcel constructor must move the fields in the same order for a round trip to restore each value
 * to its own field.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TixianThirdEntity implements Parcelable {
    @SerializedName(value = "transID")
    public String transId;  //流水号
    /**
     * This field has no annotation, so under Gson's default naming it binds to a JSON key equal to
     * its own name, and renaming it changes which key fills it.
     */
    public String challengeCode;
    @SerializedName(value = "htmlurl")
    public String withdrawAgreementUrl; // 提现协议
    @SerializedName(value = "loadurl")
    public String withholdAgreementUrl; // 代扣协议
    @SerializedName(value = "contractstatus")
    public String contractStatus;
    @SerializedName(value = "tradecode")
    public String tradCode;
    @SerializedName(value = "contractno")
    public String contractNo; //合同编号
    @SerializedName(value = "paymentdate")
    public String paymentDate; // 开始生效日期
    /**
     * These seven URL fields have no getters or setters and are reached directly as public fields.
     * They are written to the parcel after withholdAgreementUrl.
     */
    public String contractUrl; //代付协议
    public String serviceUrl; // 平台服务协议
    public String bsserviceUrl; // BS平台服务协议
    public String bscontractUrl; // BS服务合同
    public String yjfserviceUrl; // YJF服务协议
    public String yjfcontractUrl; // YJF服务合同
    public String jsserviceUrl; // JS 服务协议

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

    public TixianThirdEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.transId);
        dest.writeString(this.challengeCode);
        dest.writeString(this.contractStatus);
        dest.writeString(this.tradCode);
        dest.writeString(this.contractNo);
        dest.writeString(this.paymentDate);
        dest.writeString(this.withdrawAgreementUrl);
        dest.writeString(this.withholdAgreementUrl);
        dest.writeString(this.contractUrl);
        dest.writeString(this.serviceUrl);
        dest.writeString(this.bsserviceUrl);
        dest.writeString(this.bscontractUrl);
        dest.writeString(this.yjfserviceUrl);
        dest.writeString(this.yjfcontractUrl);
        dest.writeString(this.jsserviceUrl);
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Every entry is an unkeyed
     * string, so swapping two lines here would silently swap their values, with no error.
     */
    protected TixianThirdEntity(Parcel in) {
        this.transId = in.readString();
        this.challengeCode = in.readString();
        this.contractStatus = in.readString();
        this.tradCode = in.readString();
        this.contractNo = in.readString();
        this.paymentDate = in.readString();
        this.withdrawAgreementUrl = in.readString();
        this.withholdAgreementUrl = in.readString();
        this.contractUrl = in.readString();
        this.serviceUrl = in.readString();
        this.bsserviceUrl = in.readString();
        this.bscontractUrl = in.readString();
        this.yjfserviceUrl = in.readString();
        this.yjfcontractUrl = in.readString();
        this.jsserviceUrl = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must stay public
     * static final under that name. createFromParcel delegates to the Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Creator<TixianThirdEntity> CREATOR = new Creator<TixianThirdEntity>() {
        @Override
        public TixianThirdEntity createFromParcel(Parcel source) {
            return new TixianThirdEntity(source);
        }

        @Override
        public TixianThirdEntity[] newArray(int size) {
            return new TixianThirdEntity[size];
        }
    };
}
