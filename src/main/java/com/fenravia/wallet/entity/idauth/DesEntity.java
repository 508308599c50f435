/*
 * Holds a description, a label and a code as three public strings, which writeToParcel writes in
 * that order and the Parcel constructor, through CREATOR, reads back in the same order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房屋信息描述
 */

public class DesEntity implements Parcelable {
    public String description;
    public String label;
    public String code;

    public DesEntity() {
    }

    protected DesEntity(Parcel in) {
        description = in.readString();
        label = in.readString();
        code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(label);
        dest.writeString(code);
    }

    public static final Creator<DesEntity> CREATOR = new Creator<DesEntity>() {
        @Override
        public DesEntity createFromParcel(Parcel in) {
            return new DesEntity(in);
        }

        @Override
        public DesEntity[] newArray(int size) {
            return new DesEntity[size];
        }
    };

    @Override
    public String toString() {
        // Returning label means that any list or spinner that renders items by toString shows the
        // label, not the code or the description.
        return label;
    }
}
