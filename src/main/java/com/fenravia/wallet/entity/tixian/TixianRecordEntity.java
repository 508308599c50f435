/*
 * Plain holder for one record row; every field is a public string, so amounts such as PAYAMT need
 * parsing before arithmetic.
 */
package com.fenravia.wallet.entity.tixian;

public class TixianRecordEntity {
    public String CONTRACTSERIALNO;
    public String CUSTOMERID;
    public String STARTDATE;
    public String PAYAMT;
    public String CONTRACTSTATUS;
    public String BUSINESSSUM;
    public String TOTALPERIOD;
    public String PAYMENTMETHOD;
}
