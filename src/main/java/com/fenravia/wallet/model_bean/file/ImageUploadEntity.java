/*
 * Holds one image waiting to be uploaded: its raw bytes, a file name and an upload key. These are
 * set through the three-argument constructor or the setters and read back through the getters. The
 * byte array reference is stored and returned as is, so the caller and this object share the same
 * array.
 */
package com.fenravia.wallet.model_bean.file;

public class ImageUploadEntity {
    public byte[] imageByte;
    public String fileName;
    public String uploadKey;

    public ImageUploadEntity() {
    }

    public ImageUploadEntity(byte[] imageByte, String fileName, String uploadKey) {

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
