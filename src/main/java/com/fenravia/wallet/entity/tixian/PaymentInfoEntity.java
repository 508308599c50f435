/*
 * Carries a repayment summary of three double costs and two strings between Android components as
 * a Parcelable. The doubles are written first and the strings after, and the Parcel constructor
 * reads them back in that exact order, so both methods must change together.
 */
package com.fenravia.wallet.entity.tixian;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentInfoEntity implements Parcelable {
    private double dailyCost;
    private double totalCost;
    private double repayPerStage;
    /**
     * Kept as a string with no parsing here; its format is whatever the setter was given.
     */
    private String dateOfRepay;
    /**
     * A string, unlike the daily and total costs, which are doubles; arithmetic across them needs
     * a parse first.
     */
    private String monthCost;

    /**
     * Leaves the doubles at 0.0 and both strings null until the setters run.
     */
    public PaymentInfoEntity() {
    }


    protected PaymentInfoEntity(Parcel in) {
        dailyCost = in.readDouble();
        totalCost = in.readDouble();
        repayPerStage = in.readDouble();
        dateOfRepay = in.readString();
        monthCost = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(dailyCost);
        dest.writeDouble(totalCost);
        dest.writeDouble(repayPerStage);
        dest.writeString(dateOfRepay);
        dest.writeString(monthCost);
    }

    public static final Creator<PaymentInfoEntity> CREATOR = new Creator<PaymentInfoEntity>() {
        @Override
        public PaymentInfoEntity createFromParcel(Parcel in) {
            return new PaymentInfoEntity(in);
        }

        @Override
        public PaymentInfoEntity[] newArray(int size) {
            return new PaymentInfoEntity[size];
        }
    };

    public double getDailyCost() {
        return dailyCost;
    }

    public void setDailyCost(double dailyCost) {
        this.dailyCost = dailyCost;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public double getRepayPerStage() {
        return repayPerStage;
    }

    public void setRepayPerStage(double repayPerStage) {
        this.repayPerStage = repayPerStage;
    }

    public String getDateOfRepay() {
        return dateOfRepay;
    }

    public void setDateOfRepay(String dateOfRepay) {
        this.dateOfRepay = dateOfRepay;
    }

    public String getMonthCost() {
        return monthCost;
    }

    public void setMonthCost(String monthCost) {
        this.monthCost = monthCost;
    }
}
