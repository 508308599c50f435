/*
 * Holds one uploaded file's size and its input and output file names as strings behind getters and
 * setters. It has the same fields as UploadImage.Rows, but they are private here.
 */
package com.fenravia.wallet.entity.file;

public class ImageUploadResponseEntity {

    private String filesize;
    private String infilename;
    private String outfilename;

    public String getFilesize() {
        return filesize;
    }

    public String getInfilename() {
        return infilename;
    }

    public String getOutfilename() {
        return outfilename;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }

    public void setInfilename(String infilename) {
        this.infilename = infilename;
    }

    public void setOutfilename(String outfilename) {
        this.outfilename = outfilename;
    }
}
