/*
 * Holds the data read from an identity card: front and back photos as Bitmaps, a photo path, and
 * eight text fields such as name, number and address. It is Parcelable. writeToParcel flattens the
 * two bitmaps first and then the nine strings, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order. Any change to one of these two sequences
 * must be copied into the other, or values land in the wrong fields.
 */
package com.fenravia.wallet.model_bean.idauth;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class IDCardEntity implements Parcelable {
    private Bitmap bitmapIDCardBack;          //身份证反面照
    private Bitmap bitmapIDCardMain;           // 身份证正面照
    private String idCardPhotoPath; //图片path
    private String userName;                //姓名
    private String idcardNum;               //身份证号码
    private String sex;                     //性别
    private String folk;                    //民族
    private String birthday;                //出生年月
    private String address;                 //地址
    private String issue;                   //签发机关
    private String period;                  //有效日期

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public Bitmap getBitmapIDCardBack() {
        return bitmapIDCardBack;
    }

    public Bitmap getBitmapIDCardMain() {
        return bitmapIDCardMain;
    }

    public String getFolk() {
        return folk;
    }

    public String getIdCardPhotoPath() {
        return idCardPhotoPath;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getIssue() {
        return issue;
    }

    public String getPeriod() {
        return period;
    }

    public String getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBitmapIDCardBack(Bitmap bitmapIDCardBack) {
        this.bitmapIDCardBack = bitmapIDCardBack;
    }

    public void setBitmapIDCardMain(Bitmap bitmapIDCardMain) {
        this.bitmapIDCardMain = bitmapIDCardMain;
    }

    public void setFolk(String folk) {
        this.folk = folk;
    }

    public void setIdCardPhotoPath(String idCardPhotoPath) {
        this.idCardPhotoPath = idCardPhotoPath;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Android looks this field up by name when an IDCardEntity is read back from a Parcel or
     * Bundle.
     */
    public static final Creator<IDCardEntity> CREATOR = new IDCardEntityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bitmaps go first, through writeParcelable, which records the class name ahead of the
        // data and writes a marker for null. A card with no photos can therefore still be written.
        // Flag 0 asks for no special write mode.
        dest.writeParcelable(this.bitmapIDCardBack, 0);
        dest.writeParcelable(this.bitmapIDCardMain, 0);
        // The strings follow in declaration order, from idCardPhotoPath to period. The constructor
        // below depends on this exact sequence.
        dest.writeString(this.idCardPhotoPath);
        dest.writeString(this.userName);
        dest.writeString(this.idcardNum);
        dest.writeString(this.sex);
        dest.writeString(this.folk);
        dest.writeString(this.birthday);
        dest.writeString(this.address);
        dest.writeString(this.issue);
        dest.writeString(this.period);
    }

    public IDCardEntity() {
    }

    protected IDCardEntity(Parcel in) {
        // readParcelable needs a class loader to find the Bitmap class named in the stream. The
        // back photo is read before the main photo to match the write order; reading them the
        // other way round would swap the two images without any error.
        this.bitmapIDCardBack = in.readParcelable(Bitmap.class.getClassLoader());
        this.bitmapIDCardMain = in.readParcelable(Bitmap.class.getClassLoader());
        // The nine strings are read in the same order they were written, from idCardPhotoPath
        // through period.
        this.idCardPhotoPath = in.readString();
        this.userName = in.readString();
        this.idcardNum = in.readString();
        this.sex = in.readString();
        this.folk = in.readString();
        this.birthday = in.readString();
        this.address = in.readString();
        this.issue = in.readString();
        this.period = in.readString();
    }
}
