/*
 * Collects customer and ID details, an amount and term, bank card and branch, three AssetDicEntity
 * choices, fee and product strings, and the entities of earlier steps, including a
 * TixianThirdEntity. Getters and setters only store and return values; nothing is checked or
 * computed. writeToParcel flattens the object, nested entities included, into a Parcel so it can
 * pass between Android components. The Parcel constructor rebuilds it by reading the same 28
 * entries in the same order.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.entity.AssetDicEntity;

public class WithdrawInfoEntity implements Parcelable {
    private String customerId; //客户ID
    private String customerName;//客户姓名
    /**
     * This is a boxed Double, so a missing amount can be null. writeToParcel therefore uses
     * writeValue, because unboxing a null into writeDouble would throw.
     */
    private Double businessSum;// 业务金额
    /**
     * Unlike businessSum, this and periodDay are primitive ints. An unset term reads as 0, not
     * null, both here and after a parcel round trip.
     */
    private int totalPeriod;// 借款期数
    private String customerType;// 业务类型
    /**
     * AssetDicEntity fields go through writeParcelable, so that type must implement Parcelable. A
     * null value is written as a null marker and read back as null.
     */
    private AssetDicEntity paymentMethod;// 清算方式
    private String clientType;// 渠道
    private AssetDicEntity loanApplication;// 借款用途
    private String idCardNum;// 身份证号
    private AssetDicEntity interesterType;// 息费方案
    private String bankCard;// 银行卡卡号
    private String phoneNum;// 手机号
    private int periodDay;// 借款期限
    private String bankCardCode; // 银行编号
    private String bankCardName; // 银行名称
    /**
     * Both step entities are embedded whole, so parceling this object parcels them too. Their own
     * field order only has to agree within their own classes.
     */
    private TixianSecondEntity tixianSecond;  // 第一步产生的实体
    private TixianThirdEntity tixianThirdEntity; // 签订协议的实体

    /**
     * From here on, the fee, product and amount values are plain strings. This class does no
     * arithmetic on them and hands them back exactly as set.
     */
    private String dailyFree;
    private String PRODUCTNAME;
    private String SERVICEFEE;
    private String REDUCTAMOUNT;
    private String TRANSAMOUNT;
    private String PRODUCTID;
    private String FEENAME;
    private String DAYFEE;
    /**
     * SUBBRANCHCODE, SUBBRANCHNAME and infoEntity are public while the other fields are private.
     * Callers can therefore assign them directly, and the first two also through setters.
     */
    public String SUBBRANCHCODE;
    public String SUBBRANCHNAME;
    /**
     * infoEntity has no getter or setter. It is reached only as a public field, and it is the last
     * entry in the parcel.
     */
    public PaymentDetailInfoEntity infoEntity;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankCardCode() {
        return bankCardCode;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    /**
     * Returns the boxed value, which may be null. Unboxing it into a double without a check throws
     * a NullPointerException.
     */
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

    public String getCustomerType() {
        return customerType;
    }

    public String getDAYFEE() {
        return DAYFEE;
    }

    public String getDailyFree() {
        return dailyFree;
    }

    public String getFEENAME() {
        return FEENAME;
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

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public String getPRODUCTNAME() {
        return PRODUCTNAME;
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

    public String getREDUCTAMOUNT() {
        return REDUCTAMOUNT;
    }

    public String getSERVICEFEE() {
        return SERVICEFEE;
    }

    public String getSUBBRANCHCODE() {
        return SUBBRANCHCODE;
    }

    public String getSUBBRANCHNAME() {
        return SUBBRANCHNAME;
    }

    public String getTRANSAMOUNT() {
        return TRANSAMOUNT;
    }

    public TixianSecondEntity getTixianSecond() {
        return tixianSecond;
    }

    public TixianThirdEntity getTixianThirdEntity() {
        return tixianThirdEntity;
    }

    public int getTotalPeriod() {
        return totalPeriod;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankCardCode(String bankCardCode) {
        this.bankCardCode = bankCardCode;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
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

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDAYFEE(String DAYFEE) {
        this.DAYFEE = DAYFEE;
    }

    public void setDailyFree(String dailyFree) {
        this.dailyFree = dailyFree;
    }

    public void setFEENAME(String FEENAME) {
        this.FEENAME = FEENAME;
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

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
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

    public void setREDUCTAMOUNT(String REDUCTAMOUNT) {
        this.REDUCTAMOUNT = REDUCTAMOUNT;
    }

    public void setSERVICEFEE(String SERVICEFEE) {
        this.SERVICEFEE = SERVICEFEE;
    }

    public void setSUBBRANCHCODE(String SUBBRANCHCODE) {
        this.SUBBRANCHCODE = SUBBRANCHCODE;
    }

    public void setSUBBRANCHNAME(String SUBBRANCHNAME) {
        this.SUBBRANCHNAME = SUBBRANCHNAME;
    }

    public void setTRANSAMOUNT(String TRANSAMOUNT) {
        this.TRANSAMOUNT = TRANSAMOUNT;
    }

    public void setTixianSecond(TixianSecondEntity tixianSecond) {
        this.tixianSecond = tixianSecond;
    }

    public void setTixianThirdEntity(TixianThirdEntity tixianThirdEntity) {
        this.tixianThirdEntity = tixianThirdEntity;
    }

    public void setTotalPeriod(int totalPeriod) {
        this.totalPeriod = totalPeriod;
    }

    /**
     * Leaves every reference field null and both int fields 0, so values arrive only through the
     * setters or the public fields.
     */
    public WithdrawInfoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.customerName);
        // writeValue stores a type tag before the number, or a null tag, which is how readValue
        // can return null. For example, businessSum null stays null, while 1500.0 comes back as a
        // Double of 1500.0.
        dest.writeValue(this.businessSum);
        dest.writeInt(this.totalPeriod);
        dest.writeString(this.customerType);
        // writeParcelable records the nested object's class name, then its own parcel data, and
        // forwards the flags given here unchanged.
        dest.writeParcelable(this.paymentMethod, flags);
        dest.writeString(this.clientType);
        dest.writeParcelable(this.loanApplication, flags);
        dest.writeString(this.idCardNum);
        dest.writeParcelable(this.interesterType, flags);
        dest.writeString(this.bankCard);
        dest.writeString(this.phoneNum);
        dest.writeInt(this.periodDay);
        dest.writeString(this.bankCardCode);
        dest.writeString(this.bankCardName);
        // The two step entities sit in the middle of the entry list. Moving either write without
        // moving its matching read shifts every entry after it.
        dest.writeParcelable(this.tixianSecond, flags);
        dest.writeParcelable(this.tixianThirdEntity, flags);
        dest.writeString(this.dailyFree);
        dest.writeString(this.PRODUCTNAME);
        dest.writeString(this.SERVICEFEE);
        dest.writeString(this.REDUCTAMOUNT);
        dest.writeString(this.TRANSAMOUNT);
        dest.writeString(this.PRODUCTID);
        dest.writeString(this.FEENAME);
        dest.writeString(this.DAYFEE);
        dest.writeString(this.SUBBRANCHCODE);
        dest.writeString(this.SUBBRANCHNAME);
        // infoEntity is written last, so PaymentDetailInfoEntity must be Parcelable. Its read must
        // stay the final line of the Parcel constructor.
        dest.writeParcelable(this.infoEntity, flags);
    }

    /**
     * Reads the 28 entries in writeToParcel order, and the types must match as well: an int
     * written with writeInt must be read with readInt. A Parcel holds no field names that could
     * realign a mismatch.
     */
    protected WithdrawInfoEntity(Parcel in) {
        this.customerId = in.readString();
        this.customerName = in.readString();
        // readValue returns Object, so the cast is needed. The result is null when null was
        // written.
        this.businessSum = (Double) in.readValue(Double.class.getClassLoader());
        this.totalPeriod = in.readInt();
        this.customerType = in.readString();
        // The class loader tells readParcelable where to find the class named in the parcel.
        // AssetDicEntity's own loader is used for all three such fields.
        this.paymentMethod = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.clientType = in.readString();
        this.loanApplication = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.idCardNum = in.readString();
        this.interesterType = in.readParcelable(AssetDicEntity.class.getClassLoader());
        this.bankCard = in.readString();
        this.phoneNum = in.readString();
        this.periodDay = in.readInt();
        this.bankCardCode = in.readString();
        this.bankCardName = in.readString();
        // readParcelable rebuilds TixianSecondEntity through its CREATOR, so that class needs one
        // of its own for this read to succeed.
        this.tixianSecond = in.readParcelable(TixianSecondEntity.class.getClassLoader());
        this.tixianThirdEntity = in.readParcelable(TixianThirdEntity.class.getClassLoader());
        this.dailyFree = in.readString();
        this.PRODUCTNAME = in.readString();
        this.SERVICEFEE = in.readString();
        this.REDUCTAMOUNT = in.readString();
        this.TRANSAMOUNT = in.readString();
        this.PRODUCTID = in.readString();
        this.FEENAME = in.readString();
        this.DAYFEE = in.readString();
        this.SUBBRANCHCODE = in.readString();
        this.SUBBRANCHNAME = in.readString();
        this.infoEntity = in.readParcelable(PaymentDetailInfoEntity.class.getClassLoader());
    }

    /**
     * Unparceling code looks this field up by its exact name. createFromParcel delegates to the
     * protected Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<WithdrawInfoEntity> CREATOR = new Creator<WithdrawInfoEntity>() {
        @Override
        public WithdrawInfoEntity createFromParcel(Parcel source) {
            return new WithdrawInfoEntity(source);
        }

        @Override
        public WithdrawInfoEntity[] newArray(int size) {
            return new WithdrawInfoEntity[size];
        }
    };
}
