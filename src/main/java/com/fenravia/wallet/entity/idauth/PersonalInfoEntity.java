/*
 * Groups a person's profile: degree, marital status and child count as LableEntity choices, a
 * LiveAddressEntity for the residence, and salary, work start time and a marital flag as strings.
 * Parcelling nests the child objects with writeParcelable, which records each object's class name
 * before its contents, so the reader can rebuild them.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人信息
 *
 */
public class PersonalInfoEntity implements Parcelable {
    /**
     * 学历
     */
    public LableEntity degree;
    /**
     * 婚姻状况
     */
    public LableEntity marial;
    /**
     * 孩子
     */
    public LableEntity childrenCount;
    /**
     * 居住地址
     */
    public LiveAddressEntity liveAddressEntity;
    /**
     * 月收入
     */
    public String salary;

    /**
     * 开始工作时间
     */
    public String startTime;

    /**
     * 0 未婚  1已婚
     */
    public String marialFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.degree, flags);
        dest.writeParcelable(this.marial, flags);
        dest.writeParcelable(this.childrenCount, flags);
        dest.writeParcelable(this.liveAddressEntity, flags);
        dest.writeString(this.salary);
        dest.writeString(this.startTime);
        dest.writeString(this.marialFlag);
    }

    public PersonalInfoEntity() {
    }

    /**
     * Each readParcelable gets the class loader of the expected type so the recorded class name
     * can be resolved, and a child that was null when written comes back as null. Reads follow the
     * write order: four objects, then three strings.
     */
    protected PersonalInfoEntity(Parcel in) {
        this.degree = in.readParcelable(LableEntity.class.getClassLoader());
        this.marial = in.readParcelable(LableEntity.class.getClassLoader());
        this.childrenCount = in.readParcelable(LableEntity.class.getClassLoader());
        this.liveAddressEntity = in.readParcelable(LiveAddressEntity.class.getClassLoader());
        this.salary = in.readString();
        this.startTime = in.readString();
        this.marialFlag = in.readString();
    }

    public static final Creator<PersonalInfoEntity> CREATOR = new Creator<PersonalInfoEntity>() {
        @Override
        public PersonalInfoEntity createFromParcel(Parcel source) {
            return new PersonalInfoEntity(source);
        }

        @Override
        public PersonalInfoEntity[] newArray(int size) {
            return new PersonalInfoEntity[size];
        }
    };
}
