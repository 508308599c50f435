/*
 * Holds one area together with its city and province identifiers, names and codes, plus a city
 * average price, all as public strings. writeToParcel writes the ten strings in declaration order
 * and the Parcel constructor reads them back in that order, so a new field must be added at the
 * same position in both.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区信息
 */

public class DistrictEntity implements Parcelable {

    public String areaname;
    /**
     * The average price is text, not a number, so callers must parse it before comparing or
     * computing with it.
     */
    public String cityavgprice;
    public String areaid;
    public String areacode;
    public String citycode;
    public String cityname;
    public String cityid;
    public String provincecode;
    public String provincename;
    public String provinceid;

    public DistrictEntity() {
    }

    protected DistrictEntity(Parcel in) {
        areaname = in.readString();
        cityavgprice = in.readString();
        areaid = in.readString();
        areacode = in.readString();
        citycode = in.readString();
        cityname = in.readString();
        cityid = in.readString();
        provincecode = in.readString();
        provincename = in.readString();
        provinceid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaname);
        dest.writeString(cityavgprice);
        dest.writeString(areaid);
        dest.writeString(areacode);
        dest.writeString(citycode);
        dest.writeString(cityname);
        dest.writeString(cityid);
        dest.writeString(provincecode);
        dest.writeString(provincename);
        dest.writeString(provinceid);
    }

    public static final Creator<DistrictEntity> CREATOR = new Creator<DistrictEntity>() {
        @Override
        public DistrictEntity createFromParcel(Parcel in) {
            return new DistrictEntity(in);
        }

        @Override
        public DistrictEntity[] newArray(int size) {
            return new DistrictEntity[size];
        }
    };

    @Override
    public String toString() {
        // toString yields areaname, so adapters that show items by toString display the area name.
        return areaname;
    }
}
