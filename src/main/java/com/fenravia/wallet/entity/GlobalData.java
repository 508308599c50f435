/*
 * Parcelable bundle of version info and three bank card lists, with plain getters and setters.
 * writeToParcel and the Parcel constructor must handle fields in one fixed order: versionInfo, the
 * withdraw list, the payback list, then the bank card list. Swapping two lists on one side only
 * would load each list into the other's field.
 */
package com.fenravia.wallet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenravia.wallet.entity.tixian.BankCardEntity;
import com.fenravia.wallet.model_bean.version.VersionInfoEntity;

import java.util.ArrayList;

public class GlobalData implements Parcelable {

    private VersionInfoEntity versionInfo;
    private ArrayList<BankCardEntity> withdrawCardList;
    private ArrayList<BankCardEntity> paybackCardList;
    private ArrayList<BankCardEntity> bankCardList;

    public ArrayList<BankCardEntity> getBankCardList() {
        // Getters return the stored list itself, so changes made by the caller show up in this
        // object.
        return bankCardList;
    }

    public ArrayList<BankCardEntity> getPaybackCardList() {
        return paybackCardList;
    }

    public VersionInfoEntity getVersionInfo() {
        return versionInfo;
    }

    public ArrayList<BankCardEntity> getWithdrawCardList() {
        return withdrawCardList;
    }

    public void setBankCardList(ArrayList<BankCardEntity> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public void setPaybackCardList(ArrayList<BankCardEntity> paybackCardList) {
        this.paybackCardList = paybackCardList;
    }

    public void setVersionInfo(VersionInfoEntity versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setWithdrawCardList(ArrayList<BankCardEntity> withdrawCardList) {
        this.withdrawCardList = withdrawCardList;
    }

    public GlobalData() {
    }

    protected GlobalData(Parcel in) {
        this.versionInfo = in.readParcelable(VersionInfoEntity.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null, so null fields survive the
        // round trip.
        this.withdrawCardList = in.createTypedArrayList(BankCardEntity.CREATOR);
        this.paybackCardList = in.createTypedArrayList(BankCardEntity.CREATOR);
        this.bankCardList = in.createTypedArrayList(BankCardEntity.CREATOR);
    }

    /**
     * CREATOR lets the framework rebuild GlobalData from a parcel; newArray only sizes the array.
     */
    public static final Creator<GlobalData> CREATOR = new Creator<GlobalData>() {
        @Override
        public GlobalData createFromParcel(Parcel source) {
            return new GlobalData(source);
        }

        @Override
        public GlobalData[] newArray(int size) {
            return new GlobalData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are passed as 0 for the nested version info regardless of the flags argument.
        dest.writeParcelable(this.versionInfo, 0);
        dest.writeTypedList(withdrawCardList);
        dest.writeTypedList(paybackCardList);
        dest.writeTypedList(bankCardList);
    }
}
