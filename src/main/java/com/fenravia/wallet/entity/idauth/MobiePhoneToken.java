/*
 * Holds a mobile-carrier authorization result as three strings, token, website and psd, and moves
 * them through a Parcel in the order they are declared.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机认证授权码
 *
 */
public class MobiePhoneToken implements Parcelable {
    public String token;//授权码
    public String website;//运营商网站
    public String psd;//密码

    @Override
    public int describeContents() {
        return 0;
    }

    public MobiePhoneToken() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.website);
        dest.writeString(this.psd);
    }

    /**
     * Reads the strings in the order writeToParcel wrote them, and swapping two reads would
     * silently put one value into the other field.
     */
    protected MobiePhoneToken(Parcel in) {
        this.token = in.readString();
        this.website = in.readString();
        this.psd = in.readString();
    }

    public static final Creator<MobiePhoneToken> CREATOR = new Creator<MobiePhoneToken>() {
        @Override
        public MobiePhoneToken createFromParcel(Parcel source) {
            return new MobiePhoneToken(source);
        }

        @Override
        public MobiePhoneToken[] newArray(int size) {
            return new MobiePhoneToken[size];
        }
    };
}
