/*
 * Gathers the data for one application: customer identity, loan sum, period settings, three
 * dictionary choices held as AssetDicEntity, and two nested objects, TixianSecondEntity and
 * TixianThirdEnity. The whole graph is Parcelable, so one object can be handed between Android
 * components. The nested parts are written with writeParcelable and rebuilt by their own creators.
 * Field order in writeToParcel and the Parcel constructor is the only thing that ties each value
 * to its field.
 */
package com.fenravia.wallet.model_bean.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.entity.AssetDicEntity;

public class TixianInfoEntity implements Parcelable {
    private String customerId;
    private String customerName; //合同客户名称
    private String idCardNum;   //合同客户身份证
    /**
     * Boxed so that an unset sum stays null through parceling, while totalPeriod and periodDay are
     * primitives and default to 0.
     */
    private Double businessSum; //总借款金额
    private String phoneNum;    //电话
    private String bankCard;    //银行卡号
    /**
     * The three AssetDicEntity fields must be Parcelable for writeParcelable to compile, and each
     * may be null.
     */
    private AssetDicEntity paymentMethod;   //付款方式
    private String clientType;      //客户类型
    private AssetDicEntity loanApplication; //贷款用途
    private AssetDicEntity interesterType; //有无共借人
    private int totalPeriod;    //总借款期数
    private int periodDay;     //每期天数
    private TixianSecondEntity tixianSecond;
    private TixianThirdEnity tixianThirdEnity;

    public TixianInfoEntity() {
    }

    public String getBankCard() {
        return bankCard;
    }

    public Double getBusinessSum() {
        return businessSum;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public AssetDicEntity getInteresterType() {
        return interesterType;
    }

    public AssetDicEntity getLoanApplication() {
        return loanApplication;
    }

    public AssetDicEntity getPaymentMethod() {
        return paymentMethod;
    }

    public int getPeriodDay() {
        return periodDay;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public TixianSecondEntity getTixianSecond() {
        return tixianSecond;
    }

    public TixianThirdEnity getTixianThirdEnity() {
        return tixianThirdEnity;
    }

    public int getTotalPeriod() {
        return totalPeriod;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBusinessSum(Double businessSum) {
        this.businessSum = businessSum;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setInteresterType(AssetDicEntity interesterType) {
        this.interesterType = interesterType;
    }

    public void setLoanApplication(AssetDicEntity loanApplication) {
        this.loanApplication = loanApplication;
    }

    public void setPaymentMethod(AssetDicEntity paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPeriodDay(int periodDay) {
        this.periodDay = periodDay;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setTixianSecond(TixianSecondEntity tixianSecond) {
        this.tixianSecond = tixianSecond;
    }

    public void setTixianThirdEnity(TixianThirdEnity tixianThirdEnity) {
        this.tixianThirdEnity = tixianThirdEnity;
    }

    public void setTotalPeriod(int totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is customerId, customerName, businessSum, totalPeriod, paymentMethod,
     * clientType, loanApplication, idCardNum, interesterType, bankCard, phoneNum, periodDay,
     * tixianSecond, tixianThirdEnity, which does not follow the declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.customerName);
        // writeValue tags the value's type, so a null businessSum is written as null, whereas
        // writeDouble would fail unboxing it.
        dest.writeValue(this.businessSum);
        dest.writeInt(this.totalPeriod);
        // writeParcelable records the class name before the object, or a null marker when the
        // field is null; flags 0 passes no special write flags.
        dest.writeParcelable(this.paymentMethod, 0);
        dest.writeString(this.clientType);
        dest.writeParcelable(this.loanApplication, 0);
        dest.writeString(this.idCardNum);
        dest.writeParcelable(this.interesterType, 0);
        dest.writeString(this.bankCard);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.periodDay);
        // The nested objects are written last, and each writes its own fields through its
        // writeToParcel.
        dest.writeParcelable(this.tixianSecond, 0);
        dest.writeParcelable(this.tixianThirdEnity, 0);
    }

    /**
     * Reads in the exact write order. Inserting a field in only one method would shift every later
     * read, so add it at the same position in both.
     */
    protected TixianInfoEntity(Parcel in) {
        this.customerId = in.readString();
        this.customerName = in.readString();
        this.businessSum = (Double) in.readValue(Double.class.getClassLoader());
        this.totalPeriod = in.readInt();
        // readParcelable uses the stored class name and the given class loader to find the
        // creator, and returns null where a null was written.
        this.paymentMethod = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.clientType = in.readString();
        this.loanApplication = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.idCardNum = in.readString();
        this.interesterType = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.bankCard = in.readString();
        this.phoneNum = in.readString();
        this.periodDay = in.readInt();
        this.tixianSecond = in.readParcelable(TixianSecondEntity.class.getClassLoader());
        this.tixianThirdEnity = in.readParcelable(TixianThirdEnity.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild this object, and arrays of it, from a Parcel.
     */
    public static final Parcelable.Creator<TixianInfoEntity> CREATOR = new Parcelable.Creator<TixianInfoEntity>() {
        @Override
        public TixianInfoEntity createFromParcel(Parcel source) {
            return new TixianInfoEntity(source);
        }

        @Override
        public TixianInfoEntity[] newArray(int size) {
            return new TixianInfoEntity[size];
        }
    };
}
