/*
 * Describes a bank entry by code, an ISUSER flag string and a name, with getters and setters, and
 * moves between Android components as a Parcelable. Its only constructor is protected and takes a
 * Parcel. Code outside the package and its subclasses can therefore get instances only through
 * CREATOR.
 */
package com.fenravia.wallet.entity.bankcard;

import android.os.Parcel;
import android.os.Parcelable;

public class BankSubbanchBSEntity implements Parcelable {
    //BANKCODE
    public String BANKCODE;
    //ISUSER
    public String ISUSER;
    //BANKNAME
    public String BANKNAME;

    /**
     * Reads BANKCODE, ISUSER, BANKNAME in writeToParcel's order. That order differs from the
     * getter order, so any change must follow writeToParcel, not the getters.
     */
    protected BankSubbanchBSEntity(Parcel in) {
        BANKCODE = in.readString();
        ISUSER = in.readString();
        BANKNAME = in.readString();
    }

    public static final Creator<BankSubbanchBSEntity> CREATOR = new Creator<BankSubbanchBSEntity>() {
        @Override
        public BankSubbanchBSEntity createFromParcel(Parcel in) {
            return new BankSubbanchBSEntity(in);
        }

        @Override
        public BankSubbanchBSEntity[] newArray(int size) {
            return new BankSubbanchBSEntity[size];
        }
    };

    public String getBANKCODE() {
        return BANKCODE;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getISUSER() {
        return ISUSER;
    }

    public void setBANKCODE(String BANKCODE) {
        this.BANKCODE = BANKCODE;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public void setISUSER(String ISUSER) {
        this.ISUSER = ISUSER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BANKCODE);
        dest.writeString(ISUSER);
        dest.writeString(BANKNAME);
    }
}
