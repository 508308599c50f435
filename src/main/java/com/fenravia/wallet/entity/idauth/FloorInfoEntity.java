/*
 * Identifies one floor by project, building and city ids, plus the floor value and a boolean flag,
 * and passes them as a Parcelable: four strings and then one byte, written and read in that order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

public class FloorInfoEntity implements Parcelable {

    public String projectId;            //楼盘ID
    public String buildingId;           //楼栋ID
    /**
     * The floor is stored as text, so any numeric comparison needs parsing by the caller.
     */
    public String floor ;               //楼层
    public String cityId;               //城市ID
    public boolean isVQ;                //是否提交

    public FloorInfoEntity() {
    }

    protected FloorInfoEntity(Parcel in) {
        projectId = in.readString();
        buildingId = in.readString();
        floor = in.readString();
        cityId = in.readString();
        isVQ = in.readByte() != 0;
    }

    public static final Creator<FloorInfoEntity> CREATOR = new Creator<FloorInfoEntity>() {
        @Override
        public FloorInfoEntity createFromParcel(Parcel in) {
            return new FloorInfoEntity(in);
        }

        @Override
        public FloorInfoEntity[] newArray(int size) {
            return new FloorInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectId);
        dest.writeString(buildingId);
        dest.writeString(floor);
        dest.writeString(cityId);
        // The flag becomes 1 or 0 here, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isVQ ? 1 : 0));
    }
}
