/*
 * Serializable holder for the back of an identity card: an image URL, two text fields, and the
 * cropped and original image bytes.
 */
package com.fenravia.wallet.entity.idauth;

import java.io.Serializable;

/**
 * 身份证反面实体对象
 */

public class IDCardBackEntity implements Serializable{
    public String idCardSideUrl;        //身份证反面Url对象
    public String issue;                //签发机关
    public String period;               //截止日期
    public byte[] cropPhotoBytes;       //图片
    public byte[] originPhotoBytes;     //原图
}
