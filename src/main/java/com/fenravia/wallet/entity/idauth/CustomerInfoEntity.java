/*
 * Holds a customer's salary, work unit, work start time, a marital flag and four LableEntity
 * values, and passes them as a Parcelable. writeToParcel writes one string, then the four
 * LableEntity objects with writeParcelable, then three strings. The Parcel constructor reads the
 * same sequence back, so both lists must change together.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerInfoEntity implements Parcelable {

    /**
     * Salary is kept as text, so any numeric use needs the caller to parse it first.
     */
    private String salary;
    private LableEntity degree;     //学历
    private LableEntity maritalStutas;      //婚姻
    private LableEntity children;       //子女
    private LableEntity financingAmount;   //理财金额
    private String workUnit;     //工作单位
    /**
     * Unlike the fields above, these two are public and have no accessors, yet they are still
     * written and read by the parcel code.
     */
    public String startTime;        //工作时长
    public String marialFlag;

    public LableEntity getChildren() {
        return children;
    }

    public LableEntity getDegree() {
        return degree;
    }

    public LableEntity getFinancingAmount() {
        return financingAmount;
    }

    public LableEntity getMaritalStutas() {
        return maritalStutas;
    }

    public String getSalary() {
        return salary;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setChildren(LableEntity children) {
        this.children = children;
    }

    public void setDegree(LableEntity degree) {
        this.degree = degree;
    }

    public void setFinancingAmount(LableEntity financingAmount) {
        this.financingAmount = financingAmount;
    }

    public void setMaritalStutas(LableEntity maritalStutas) {
        this.maritalStutas = maritalStutas;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.salary);
        // writeParcelable records the object's class name before its data and writes a null marker
        // for a null field, so unset labels come back as null.
        dest.writeParcelable(this.degree, flags);
        dest.writeParcelable(this.maritalStutas, flags);
        dest.writeParcelable(this.children, flags);
        dest.writeParcelable(this.financingAmount, flags);
        dest.writeString(this.workUnit);
        dest.writeString(this.startTime);
        dest.writeString(this.marialFlag);
    }

    public CustomerInfoEntity() {
    }

    protected CustomerInfoEntity(Parcel in) {
        this.salary = in.readString();
        // LableEntity's class loader lets readParcelable find the class whose name was written.
        // The four reads follow the write order: degree, marital status, children, financing
        // amount.
        this.degree = in.readParcelable(LableEntity.class.getClassLoader());
        this.maritalStutas = in.readParcelable(LableEntity.class.getClassLoader());
        this.children = in.readParcelable(LableEntity.class.getClassLoader());
        this.financingAmount = in.readParcelable(LableEntity.class.getClassLoader());
        this.workUnit = in.readString();
        this.startTime = in.readString();
        this.marialFlag = in.readString();
    }

    public static final Creator<CustomerInfoEntity> CREATOR = new Creator<CustomerInfoEntity>() {
        @Override
        public CustomerInfoEntity createFromParcel(Parcel source) {
            return new CustomerInfoEntity(source);
        }

        @Override
        public CustomerInfoEntity[] newArray(int size) {
            return new CustomerInfoEntity[size];
        }
    };
}
