/*
 * Serializable holder for an image array plus result, faceid and resultcode strings, exposed
 * through plain getters and setters; toString lists the images with Arrays.toString.
 */
package com.fenravia.wallet.model_bean;

import java.io.Serializable;
import java.util.Arrays;

public class LivebodyResult implements Serializable {

    /**
     * Starts as four null slots, so a fresh instance prints imgs as [null, null, null, null];
     * setImgs replaces the array with one of any length, including null.
     */
    private String[] imgs = new String[4];
    private String result;
    private String faceid;
    private String resultcode;

    public String getFaceid() {
        return faceid;
    }

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public String[] getImgs() {
        return imgs;
    }

    public String getResult() {
        return result;
    }

    public String getResultcode() {
        return resultcode;
    }    public void setFaceid(String faceid) {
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
