/*
 * Carries one building's project, building and city identifiers, its name, its total floor count
 * and a boolean flag, and passes them between Android components as a Parcelable. writeToParcel
 * writes five strings and then one byte, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

public class BuildingInfoEntity implements Parcelable {
    public String projectId;
    public String buildingName;
    public String totalFloor;
    public String buildingId;
    public String cityId;
    public boolean isVQ;

    public BuildingInfoEntity() {
    }

    protected BuildingInfoEntity(Parcel in) {
        projectId = in.readString();
        buildingName = in.readString();
        totalFloor = in.readString();
        buildingId = in.readString();
        cityId = in.readString();
        // Any non-zero byte reads as true, while writeToParcel only ever writes 1 or 0.
        isVQ = in.readByte() != 0;
    }

    public static final Creator<BuildingInfoEntity> CREATOR = new Creator<BuildingInfoEntity>() {
        @Override
        public BuildingInfoEntity createFromParcel(Parcel in) {
            return new BuildingInfoEntity(in);
        }

        @Override
        public BuildingInfoEntity[] newArray(int size) {
            return new BuildingInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A parcel keeps no field names, so this write order must match the reads in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeString(projectId);
        dest.writeString(buildingName);
        dest.writeString(totalFloor);
        dest.writeString(buildingId);
        dest.writeString(cityId);
        dest.writeByte((byte) (isVQ ? 1 : 0));
    }
}
