/*
 * Carries a residence address as a Parcelable: three place names with three matching codes, a
 * compound name and address, and an int array of coordinates. writeToParcel writes the eight
 * strings and then the array, and the Parcel constructor reads them back in exactly that order, so
 * a new field has to go in at the same position in both.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 居住地址信息
 *
 */
public class LiveAddressEntity implements Parcelable {
    /**
     * 选择的城市
     */
    public String localCity;
    /**
     * 定位选择的位置
     */
    public String province;
    /**
     * 区域
     */
    public String ditruct;
    /**
     * 省份ID
     */
    public String provinceCode;
    /**
     * 城市ID
     */
    public String cityCode;
    /**
     * 区域ID
     */
    public String areaCode;
    /**
     * 居住小区名称
     */
    public String xiaoQuName;
    /**
     * 居住小区地址
     */
    public String xiaoQuAddress;
    /**
     * 地址坐标
     */
    public int [] positions;


    @Override
    public String toString() {
        // Shows only the compound address, and gives null if it was never set.
        return xiaoQuAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localCity);
        dest.writeString(this.province);
        dest.writeString(this.ditruct);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.xiaoQuName);
        dest.writeString(this.xiaoQuAddress);
        // A null array is written as a length marker and comes back as null from createIntArray,
        // so positions may be absent after unparcelling.
        dest.writeIntArray(this.positions);
    }

    public LiveAddressEntity() {
    }

    protected LiveAddressEntity(Parcel in) {
        this.localCity = in.readString();
        this.province = in.readString();
        this.ditruct = in.readString();
        this.provinceCode = in.readString();
        this.cityCode = in.readString();
        this.areaCode = in.readString();
        this.xiaoQuName = in.readString();
        this.xiaoQuAddress = in.readString();
        this.positions = in.createIntArray();
    }

    public static final Creator<LiveAddressEntity> CREATOR = new Creator<LiveAddressEntity>() {
        @Override
        public LiveAddressEntity createFromParcel(Parcel source) {
            return new LiveAddressEntity(source);
        }

        @Override
        public LiveAddressEntity[] newArray(int size) {
            return new LiveAddressEntity[size];
        }
    };
}
