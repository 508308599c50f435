/*
 * Holds the reply of an identity-card check as seven strings and makes it Parcelable, so it can
 * pass between Android components. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. When a field is
 * added, removed or moved, both lists must change together.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCardAuthResultEntity implements Parcelable {
    public String xmresult; //	契约锁接口返回的object节点内所有内容的
    // json通过base64编码的结果	请别忘了自己decode

    public String responsemsg; //	响应描述（success失败）
    public String gmsfzhresult; //	公安身份证核查结果（一致、不一致、系统繁忙、查无此号）
    public String error;  //	失败原因（失败输出）
    public String responsecode; // 	响应代码（0成功）
    public String photo; // 	抽取的sdk照片
    public String serialno; //	流水号（必须保存）

    public String getError() {
        return error;
    }

    public String getGmsfzhresult() {
        return gmsfzhresult;
    }

    public String getPhoto() {
        return photo;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public String getResponsemsg() {
        return responsemsg;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getXmresult() {
        return xmresult;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setGmsfzhresult(String gmsfzhresult) {
        this.gmsfzhresult = gmsfzhresult;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setResponsemsg(String responsemsg) {
        this.responsemsg = responsemsg;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setXmresult(String xmresult) {
        this.xmresult = xmresult;
    }

    /**
     * Android looks this static field up by name when it rebuilds the object from a Parcel. It
     * delegates to the package-private creator class, which calls the protected Parcel
     * constructor.
     */
    public static final Creator<IDCardAuthResultEntity> CREATOR = new IDCardAuthResultEntityCreator();

    @Override
    public int describeContents() {
        // The object holds only strings, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout in the Parcel: xmresult, responsemsg, gmsfzhresult, error,
        // responsecode, photo, serialno. writeString accepts null, so unset fields come back as
        // null after the round trip.
        dest.writeString(xmresult);
        dest.writeString(responsemsg);
        dest.writeString(gmsfzhresult);
        dest.writeString(error);
        dest.writeString(responsecode);
        dest.writeString(photo);
        dest.writeString(serialno);
    }

    public IDCardAuthResultEntity() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Every field is a string, so
     * swapping two lines would raise no error but would put each value into the wrong field.
     */
    protected IDCardAuthResultEntity(Parcel in) {
        this.xmresult = in.readString();
        this.responsemsg = in.readString();
        this.gmsfzhresult = in.readString();
        this.error = in.readString();
        this.responsecode = in.readString();
        this.photo = in.readString();
        this.serialno = in.readString();
    }
}
