/*
 * Bundles one image's bytes with a file name and an upload key. The three-argument constructor
 * fills all fields at once, while the empty one leaves them null for the setters.
 */
package com.fenravia.wallet.entity.file;

/**
 * 图片上传实体类
 */

public class ImageUploadEntity {

    public byte[] imageByte;
    public String fileName;
    public String uploadKey;

    public ImageUploadEntity() {
    }

    public ImageUploadEntity(byte[] imageByte, String fileName, String uploadKey){
        // Keeps the caller's array itself, so later changes to that array show here.
        this.imageByte = imageByte;
        this.fileName = fileName;
        this.uploadKey = uploadKey;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getImageByte() {
        return imageByte;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }
}
