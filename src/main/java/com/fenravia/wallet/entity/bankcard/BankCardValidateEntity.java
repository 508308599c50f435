/*
 * Gathers the data entered and returned while validating a bank card: location, card and phone
 * numbers, identity code, owner name, bank code and name, photo bytes, and the nested commit
 * response and sub-branch entity. Most fields carry the project's DefineName annotation with a key
 * string. Description, photo, response and subbanchBSEntity carry NotNeed, and cityCode, bankCode
 * and bankName carry neither. The whole object, nested Parcelables included, moves between Android
 * components through a Parcel.
 */
package com.fenravia.wallet.entity.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.network.annotation.DefineName;
import com.fenravia.wallet.network.annotation.NotNeed;

public class BankCardValidateEntity implements Parcelable {
    @DefineName("PROVINCE")
    public String province;
    @DefineName("CITY")
    public String city;
    @DefineName("MobNo")
    public String mobNo;
    //newCardNo
    @DefineName("newCardNo")
    public String newCardNo;
    //cityCode
    public String cityCode;
    @DefineName("PHONENUM")
    public String PHONENUM;
    //IDENTITYCODE
    @DefineName("IDENTITYCODE")
    public String identityCode;
    //cardNumber
    @DefineName("cardNumber")
    public String cardNum;
    //CUSTOMERNAME
    @DefineName("CUSTOMERNAME")
    public String owner;
    //telephoneNumber
    @DefineName("telephoneNumber")
    public String telephoneNumber;
    //bankNumber
    @DefineName("bankNumber")
    public String bankNumber;
    // bankImageURL
    @DefineName("bankImageUrl")
    public String cardPhotoUrl;
    //bankcode
    public String bankCode;
    //bankName
    public String bankName;
    @NotNeed
    public String description;
    //MOBILENO
    @DefineName("MOBILENO")
    public String phoneNum;

    //BANKCARDNO
    @DefineName("BANKCARDNO")
    public String bankCardNo;


    /**
     * BANKCODE and BANKNAME are fields separate from bankCode and bankName; all four are parceled
     * independently.
     */
    @DefineName("BANKCODE")
    public String BANKCODE;

    @DefineName("BANKNAME")
    public String BANKNAME;

    @NotNeed
    public byte[] photo;
    @NotNeed
    public BankcardCommitResponse response;
    @NotNeed
    public BankSubbanchBSEntity subbanchBSEntity;

    public BankCardValidateEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: nineteen strings, then the response, the
     * sub-branch entity and the photo bytes. A Parcel keeps no field names, so a field added to
     * one method must go in at the same position in the other.
     */
    protected BankCardValidateEntity(Parcel in) {
        province = in.readString();
        city = in.readString();
        cityCode = in.readString();
        bankCode = in.readString();
        bankName = in.readString();
        description = in.readString();
        phoneNum = in.readString();
        cardNum = in.readString();
        cardPhotoUrl = in.readString();
        owner = in.readString();
        bankCardNo = in.readString();
        identityCode = in.readString();
        PHONENUM = in.readString();
        mobNo = in.readString();
        newCardNo = in.readString();
        telephoneNumber = in.readString();
        bankNumber = in.readString();
        BANKCODE = in.readString();
        BANKNAME = in.readString();
        // Each nested Parcelable is read with its own class's loader so the platform can find its
        // CREATOR.
        response = in.readParcelable(BankcardCommitResponse.class.getClassLoader());
        subbanchBSEntity = in.readParcelable(BankSubbanchBSEntity.class.getClassLoader());
        photo = in.createByteArray();
    }

    public static final Creator<BankCardValidateEntity> CREATOR = new Creator<BankCardValidateEntity>() {
        @Override
        public BankCardValidateEntity createFromParcel(Parcel in) {
            return new BankCardValidateEntity(in);
        }

        @Override
        public BankCardValidateEntity[] newArray(int size) {
            return new BankCardValidateEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(cityCode);
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(description);
        dest.writeString(phoneNum);
        dest.writeString(cardNum);
        dest.writeString(cardPhotoUrl);
        dest.writeString(owner);
        dest.writeString(bankCardNo);
        dest.writeString(identityCode);
        dest.writeString(PHONENUM);
        dest.writeString(mobNo);
        dest.writeString(newCardNo);
        dest.writeString(telephoneNumber);
        dest.writeString(bankNumber);
        dest.writeString(BANKCODE);
        dest.writeString(BANKNAME);
        // The incoming flags are passed on so the nested objects are written under the same write
        // context as this one.
        dest.writeParcelable(response, flags);
        dest.writeParcelable(subbanchBSEntity, flags);
        dest.writeByteArray(photo);
    }
}
