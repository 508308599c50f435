/*
 * Holds minimum and maximum pre-credit amounts as unparsed strings.
 */
package com.fenravia.wallet.entity.idauth;

/**
 * 企业 预估额度
 *
 */

public class PredictEduEntity {
    public String MINPRECREDITAMOUNT;
    public String MAXPRECREDITAMOUNT;
}
