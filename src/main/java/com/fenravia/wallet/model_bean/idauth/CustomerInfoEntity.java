/*
 * Groups a customer's profile answers. Four of them are AssetDicEntity values and salary is a
 * plain string. The class only stores and returns these references and checks nothing, so any
 * field may be null.
 */
package com.fenravia.wallet.model_bean.idauth;

import com.fenravia.wallet.entity.AssetDicEntity;

public class CustomerInfoEntity {
    private AssetDicEntity children;         //是否有子女

    private AssetDicEntity degree;         //学历,
    private AssetDicEntity financingAmount;//融资额度,
    private AssetDicEntity maritalStutas;  //婚姻状况,
    /**
     * Unlike the other four fields this is a plain string, so its format is whatever the caller
     * passed in.
     */
    private String salary;

    public AssetDicEntity getChildren() {
        return children;
    }

    public AssetDicEntity getDegree() {
        return degree;
    }

    public AssetDicEntity getFinancingAmount() {
        return financingAmount;
    }

    public AssetDicEntity getMaritalStutas() {
        return maritalStutas;
    }

    public String getSalary() {
        return salary;
    }

    public void setChildren(AssetDicEntity children) {
        this.children = children;
    }

    public void setDegree(AssetDicEntity degree) {
        this.degree = degree;
    }

    public void setFinancingAmount(AssetDicEntity financingAmount) {
        this.financingAmount = financingAmount;
    }

    public void setMaritalStutas(AssetDicEntity maritalStutas) {
        this.maritalStutas = maritalStutas;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }
}
