/*
 * Serializable record of a contract's progress and terms, held in public string fields plus a
 * selection flag.
 */
package com.fenravia.wallet.entity.tixian;

import java.io.Serializable;

public class TixianContractProgressEntity implements Serializable {

    public String LABEL;
    public String CONTRACTSTATUS;
    public String TOTALPERIOD;
    public String CUSTOMERID;
    public String CUSTOMERNAME;
    public String MATURITYDATE;
    /**
     * Defaults to false; no serialVersionUID is declared, so adding or removing fields breaks
     * older serialized forms.
     */
    public boolean isSelect;
    public String CONTRACTNO;
    public String PAYMENTMETHOD;
    public String MONTHFEE;
    public String STATUS;
    public String PAYMETHOD;
    public String BUSINESSSUM;
    public String SERIALNO;//合同流水号
    public String PRODUCTNAME;//产品名称
}
