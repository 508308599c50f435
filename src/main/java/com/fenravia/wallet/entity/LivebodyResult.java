/*
 * Holds a liveness check outcome: image strings plus result, face id and result code. It is
 * Serializable, so it can be passed as a whole. Getters and setters read and write the fields
 * directly.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;
import java.util.Arrays;

public class LivebodyResult implements Serializable {
    /**
     * imgs : []
     * result : ""
     * faceid : ""
     * resultcode : ""
     */
    private String[] imgs = new String[4];
    private String result;
    private String faceid;
    private String resultcode;

    public String getFaceid() {
        return faceid;
    }

    /**
     * Returns the array itself, not a copy, so a caller's writes to it change this object. Until
     * setImgs runs, it holds four null entries.
     */
    public String[] getImgs() {
        return imgs;
    }

    public String getResult() {
        return result;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setFaceid(String faceid) {
        this.faceid = faceid;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    @Override
    public String toString() {
        return "LivebodyResult{" +
                "imgs=" + Arrays.toString(imgs) +
                ", result='" + result + '\'' +
                ", faceid='" + faceid + '\'' +
                ", resultcode='" + resultcode + '\'' +
                '}';
    }
}
