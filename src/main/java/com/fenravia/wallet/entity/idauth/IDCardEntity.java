/*
 * Collects everything read from an identity card: both side images as Bitmaps or raw bytes, a
 * photo path, whether the image came from taking a photo, and the text fields from both sides.
 * isMainFinish and isBackFinish report a side as done once either its Bitmap or a non-empty byte
 * array is present. The whole object, images included, is passed as a Parcelable, written by
 * writeToParcel and read back by the Parcel constructor in one fixed order.
 */
package com.fenravia.wallet.entity.idauth;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证信息
 */

public class IDCardEntity implements Parcelable {

    private boolean isFromPhoto;            //是否是拍照
    private Bitmap bitmapIDCardBack;        //身份证反面
    private Bitmap bitmapIDCardMain;        //身份证正面
    private String idCardPhotoPath;         //身份证照片Path

    private String userName;                //用户名字
    private String idcardNum;               //身份证号码
    private String sex;                     //性别
    private String folk;                    //民族
    private String birthday;                //生日
    private String address;                 //地址
    private String issue;                   //签发机关
    private String period;                  //有效日期

    /**
     * Raw image bytes are an alternative to the Bitmap fields, and either one alone is enough for
     * the finish checks.
     */
    private byte[] bytesOriginIDCardMain;   //身份证正面图片源数据字节码
    private byte[] bytesOriginIDCardBack;

    public IDCardEntity() {
    }

    public boolean getIsFromPhoto() {
        return isFromPhoto;
    }

    public void setIsFromPhoto(boolean isFromPhoto) {
        this.isFromPhoto = isFromPhoto;
    }

    /**
     * 是否正面处理完成
     */
    public boolean isMainFinish() {
        // Returns true if the Bitmap is set, or if the byte array is non-null and has at least one
        // byte. For example, a null Bitmap with new byte[0] gives false, while a null Bitmap with
        // three bytes gives true.
        return bitmapIDCardMain != null || (bytesOriginIDCardMain != null && bytesOriginIDCardMain.length > 0);
    }

    /**
     * 是否反面处理完成
     */
    public boolean isBackFinish() {
        // Same rule as isMainFinish, applied to the back side: a set Bitmap is enough, and
        // otherwise only a non-empty byte array counts.
        return bitmapIDCardBack != null || (bytesOriginIDCardBack != null && bytesOriginIDCardBack.length > 0);
    }

    public void setBitmapIDCardBack(Bitmap bitmapIDCardBack) {
        this.bitmapIDCardBack = bitmapIDCardBack;
    }

    public Bitmap getBitmapIDCardBack() {
        return bitmapIDCardBack;
    }

    public void setBitmapIDCardMain(Bitmap bitmapIDCardMain) {
        this.bitmapIDCardMain = bitmapIDCardMain;
    }

    public Bitmap getBitmapIDCardMain() {
        return bitmapIDCardMain;
    }

    public void setBytesOriginIDCardBack(byte[] bytesOriginIDCardBack) {
        this.bytesOriginIDCardBack = bytesOriginIDCardBack;
    }

    public byte[] getBytesOriginIDCardBack() {
        return bytesOriginIDCardBack;
    }

    public void setBytesOriginIDCardMain(byte[] bytesOriginIDCardMain) {
        this.bytesOriginIDCardMain = bytesOriginIDCardMain;
    }

    public byte[] getBytesOriginIDCardMain() {
        return bytesOriginIDCardMain;
    }


    public void setIdCardPhotoPath(String idCardPhotoPath) {
        this.idCardPhotoPath = idCardPhotoPath;
    }

    public String getIdCardPhotoPath() {
        return idCardPhotoPath;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setFolk(String folk) {
        this.folk = folk;
    }

    public String getFolk() {
        return folk;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssue() {
        return issue;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    protected IDCardEntity(Parcel in) {
        this.isFromPhoto = in.readByte() != 0;
        // The Bitmaps are read back with Bitmap's class loader in the order back then main, the
        // same order in which writeToParcel wrote them.
        this.bitmapIDCardBack = in.readParcelable(Bitmap.class.getClassLoader());
        this.bitmapIDCardMain = in.readParcelable(Bitmap.class.getClassLoader());
        this.idCardPhotoPath = in.readString();
        this.userName = in.readString();
        this.idcardNum = in.readString();
        this.sex = in.readString();
        this.folk = in.readString();
        this.birthday = in.readString();
        this.address = in.readString();
        this.issue = in.readString();
        this.period = in.readString();
        // createByteArray returns null when a null array was written, so an unset byte field stays
        // null after the round trip.
        this.bytesOriginIDCardMain = in.createByteArray();
        this.bytesOriginIDCardBack = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes first, as one byte of 1 or 0, because the constructor reads it first.
        dest.writeByte(this.isFromPhoto ? (byte) 1 : (byte) 0);
        // writeParcelable copies the Bitmap's pixel data into the parcel, so the parcel grows with
        // the image size; a null Bitmap is written as a null marker and comes back null.
        dest.writeParcelable(this.bitmapIDCardBack, 0);
        dest.writeParcelable(this.bitmapIDCardMain, 0);
        dest.writeString(this.idCardPhotoPath);
        dest.writeString(this.userName);
        dest.writeString(this.idcardNum);
        dest.writeString(this.sex);
        dest.writeString(this.folk);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.issue);
        dest.writeString(this.period);
        // A null array is written as length -1, which createByteArray turns back into null, while
        // an empty array stays empty.
        dest.writeByteArray(this.bytesOriginIDCardMain);
        dest.writeByteArray(this.bytesOriginIDCardBack);
    }

    public static final Creator<IDCardEntity> CREATOR = new Creator<IDCardEntity>() {
        @Override
        public IDCardEntity createFromParcel(Parcel source) {
            return new IDCardEntity(source);
        }

        @Override
        public IDCardEntity[] newArray(int size) {
            return new IDCardEntity[size];
        }
    };
}
