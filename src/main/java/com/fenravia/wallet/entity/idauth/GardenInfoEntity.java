/*
 * Describes one housing project with its alternate name, area, address, ids, city and a flag, and
 * passes them between components as a Parcelable. writeToParcel writes nine strings and then one
 * byte, and the Parcel constructor, reached through CREATOR, reads them in that same order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

public class GardenInfoEntity implements Parcelable {

    public String otherName;
    public String areaName;
    public String address;
    public String projectId;
    public String projectName;
    public String areaId;
    public String y;
    public String x;
    public String cityId;
    public boolean isVQ;            //是否提交审核

    public GardenInfoEntity() {
    }

    protected GardenInfoEntity(Parcel in) {
        otherName = in.readString();
        areaName = in.readString();
        address = in.readString();
        projectId = in.readString();
        projectName = in.readString();
        areaId = in.readString();
        // y is read before x here because writeToParcel writes y first; changing the order on only
        // one side would swap their values.
        y = in.readString();
        x = in.readString();
        cityId = in.readString();
        isVQ = in.readByte() != 0;
    }

    public static final Creator<GardenInfoEntity> CREATOR = new Creator<GardenInfoEntity>() {
        @Override
        public GardenInfoEntity createFromParcel(Parcel in) {
            return new GardenInfoEntity(in);
        }

        @Override
        public GardenInfoEntity[] newArray(int size) {
            return new GardenInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(otherName);
        dest.writeString(areaName);
        dest.writeString(address);
        dest.writeString(projectId);
        dest.writeString(projectName);
        dest.writeString(areaId);
        dest.writeString(y);
        dest.writeString(x);
        dest.writeString(cityId);
        // Written as 1 or 0 and read back as true for any non-zero byte, so the flag is the last
        // value in the parcel.
        dest.writeByte((byte) (isVQ ? 1 : 0));
    }
}
