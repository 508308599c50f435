/*
 * Collects employment details: company name, department, location strings, phone and licence
 * number, and LableEntity choices for business type, field, company type, years, job tenure,
 * occupation, ownership, yearly income and staff count. It also holds a LiveAddressEntity for the
 * business address and an int coordinate array. It is a Parcelable whose parcel order follows
 * neither the declaration order nor any grouping, so writeToParcel and the Parcel constructor are
 * the only record of that order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 工作信息
 *
 */
public class WorkUnitEntity implements Parcelable {
    /**
     * 企业名称
     */
    public String companyName;
    /**
     * 部门
     */
    public String department;
    /**
     * 企业所在省份
     */
    public String province;
    /**
     * 企业所在城市
     */
    public String city;
    /**
     * 国家
     */
    public String country;
    /**
     * 详细地址
     */
    public String companyAddress;
    /**
     * 公司所在城市
     */
    public String companyCity;
    /**
     * 企业电话
     */

    public String companyPhone;

    /**
     * 公司业务类型
     */
    public LableEntity businessType;
    /**
     * 公司领域
     */
    public LableEntity comfld;

    /**
     * 公司类型
     */
    public LableEntity comType;
    /**
     * 成立年限
     */

    public LableEntity comYears;

    /**
     * 工作年限
     */

    public LableEntity comJobTil;
    /**
     * 个人职业类型
     */
    public LableEntity indivocc;
    /**
     * 营业执照号
     */

    public String businessNum;
    /**
     * 经营地址
     */
    public LiveAddressEntity liveAddressEntity;
    /**
     * 是否法人或者股东
     */
    public LableEntity optOwner;
    /**
     * 最近年收入
     */
    public LableEntity optInconYear;
    /**
     * 员工数量
     */
    public LableEntity optEmploye;
    /**
     * 地址坐标
     */
    public int [] positions;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is nine strings, six labels, the coordinate array, the address, then three more
     * labels. Adding a field means putting the write and its matching read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.country);
        dest.writeString(this.companyCity);
        dest.writeString(this.companyAddress);
        dest.writeString(this.companyPhone);
        dest.writeString(this.businessNum);
        dest.writeString(this.department);
        dest.writeParcelable(this.businessType, flags);
        dest.writeParcelable(this.comfld, flags);
        dest.writeParcelable(this.comType, flags);
        dest.writeParcelable(this.comYears, flags);
        dest.writeParcelable(this.comJobTil, flags);
        dest.writeParcelable(this.indivocc, flags);
        // The array sits between indivocc and liveAddressEntity, and a null array is written as a
        // length marker and read back as null.
        dest.writeIntArray(this.positions);
        dest.writeParcelable(this.liveAddressEntity, flags);
        dest.writeParcelable(this.optOwner, flags);
        dest.writeParcelable(this.optInconYear, flags);
        dest.writeParcelable(this.optEmploye, flags);
    }

    public WorkUnitEntity() {
    }

    /**
     * Every read must line up with its write: reading the address before the array, for example,
     * would misread every value after it.
     */
    protected WorkUnitEntity(Parcel in) {
        this.companyName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.companyCity = in.readString();
        this.companyAddress = in.readString();
        this.companyPhone = in.readString();
        this.businessNum = in.readString();
        this.department = in.readString();
        // Each label is resolved with LableEntity's class loader, and a label that was null when
        // written comes back as null.
        this.businessType = in.readParcelable(LableEntity.class.getClassLoader());
        this.comfld = in.readParcelable(LableEntity.class.getClassLoader());
        this.comType = in.readParcelable(LableEntity.class.getClassLoader());
        this.comYears = in.readParcelable(LableEntity.class.getClassLoader());
        this.comJobTil = in.readParcelable(LableEntity.class.getClassLoader());
        this.indivocc = in.readParcelable(LableEntity.class.getClassLoader());
        this.positions = in.createIntArray();
        // This LiveAddressEntity carries its own positions array, separate from the positions
        // field of this object read just above.
        this.liveAddressEntity = in.readParcelable(LiveAddressEntity.class.getClassLoader());
        this.optOwner = in.readParcelable(LableEntity.class.getClassLoader());
        this.optInconYear = in.readParcelable(LableEntity.class.getClassLoader());
        this.optEmploye = in.readParcelable(LableEntity.class.getClassLoader());
    }

    public static final Creator<WorkUnitEntity> CREATOR = new Creator<WorkUnitEntity>() {
        @Override
        public WorkUnitEntity createFromParcel(Parcel source) {
            return new WorkUnitEntity(source);
        }

        @Override
        public WorkUnitEntity[] newArray(int size) {
            return new WorkUnitEntity[size];
        }
    };
}
