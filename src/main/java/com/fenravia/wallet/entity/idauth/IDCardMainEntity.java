/*
 * Serializable holder for the front of an identity card: an image URL, the personal text fields
 * printed on it, and the cropped and original image bytes, all as public fields.
 */
package com.fenravia.wallet.entity.idauth;

import java.io.Serializable;

/**
 * 身份证正面实体对象
 */

public class IDCardMainEntity implements Serializable {
    public String idCardMainUrl;        //身份证正面Url对象

    public String userName;             //用户名
    public String idCardNum;            //身份证号码
    public String sex;                  //性别
    public String folk;                 //民族
    public String birthday;             //生日
    public String address;              //地址
    public byte[] cropBytes;            //照片
    public byte[] originPhotoBytes;     //原图

}
