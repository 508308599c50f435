/*
 * Describes one agreement document: a keyword, URL, file type, local file path, raw bytes, upload
 * sign, sign sequence and show type. It is a Parcelable, and its Parcel constructor must read the
 * fields back in the order writeToParcel writes them.
 */
package com.fenravia.wallet.entity.idauth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协议返回
 */
public class ProtocolEntity implements Parcelable {
    public String KW;
    public String URL;
    public String FILETYPE;
    public String FILEPATH;//保存下来的pdf 路径
    /**
     * The array's full length is written into the parcel along with the strings.
     */
    public byte[] bytes;
    public String uploadSign;
    public String SIGNSEQ;
    public String SHOWTYPE;



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seven strings come first and the bytes last. The Parcel constructor reads back in the same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.KW);
        dest.writeString(this.URL);
        dest.writeString(this.FILETYPE);
        dest.writeString(this.FILEPATH);
        dest.writeString(this.uploadSign);
        dest.writeString(this.SIGNSEQ);
        dest.writeString(this.SHOWTYPE);
        dest.writeByteArray(this.bytes);
    }

    public ProtocolEntity() {
    }

    protected ProtocolEntity(Parcel in) {
        this.KW = in.readString();
        this.URL = in.readString();
        this.FILETYPE = in.readString();
        this.FILEPATH = in.readString();
        this.uploadSign = in.readString();
        this.SIGNSEQ = in.readString();
        this.SHOWTYPE = in.readString();
        // createByteArray returns null when a null array was written, so bytes may be absent after
        // unparcelling even when the strings are present.
        this.bytes = in.createByteArray();
    }

    public static final Creator<ProtocolEntity> CREATOR = new Creator<ProtocolEntity>() {
        @Override
        public ProtocolEntity createFromParcel(Parcel source) {
            return new ProtocolEntity(source);
        }

        @Override
        public ProtocolEntity[] newArray(int size) {
            return new ProtocolEntity[size];
        }
    };
}
