/*
 * A parcelable label, code and description triple whose identity is its LABEL alone: equals,
 * hashCode and toString read only LABEL, so two entries with the same label but different CODE or
 * DESCRIPTION count as equal in sets and maps. The three strings pass through a Parcel in one
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LableEntity implements Parcelable {

        public String DESCRIPTION;

        public String LABEL;
        public String CODE;

        public LableEntity() {
        }

        @Override
        public boolean equals(Object obj) {
            // TextUtils.equals treats two null labels as equal, which matches hashCode mapping a
            // null label to 0.
            if (obj instanceof LableEntity)
                return TextUtils.equals(LABEL, ((LableEntity) obj).LABEL);
            return false;
        }

        @Override
        public int hashCode() {
            return LABEL == null ? 0 : LABEL.hashCode();
        }

        @Override
        public String toString() {
            // Returns null when LABEL was never set.
            return LABEL;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.DESCRIPTION);
            dest.writeString(this.LABEL);
            dest.writeString(this.CODE);
        }

        protected LableEntity(Parcel in) {
            this.DESCRIPTION = in.readString();
            this.LABEL = in.readString();
            this.CODE = in.readString();
        }

        public static final Creator<LableEntity> CREATOR = new Creator<LableEntity>() {
            @Override
            public LableEntity createFromParcel(Parcel source) {
                return new LableEntity(source);
            }

            @Override
            public LableEntity[] newArray(int size) {
                return new LableEntity[size];
            }
        };
    }
