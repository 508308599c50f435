/*
 * Carries the reply to an image upload as three strings: a file size and an input and an output
 * file name. It has getters and setters only, and each field stays null until it is set.
 */
package com.fenravia.wallet.model_bean.file;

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
