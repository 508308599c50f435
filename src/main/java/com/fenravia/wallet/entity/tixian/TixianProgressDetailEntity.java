/*
 * Plain holder for one contract event entry, with every field a public string.
 */
package com.fenravia.wallet.entity.tixian;

public class TixianProgressDetailEntity {
    public String CONTRACTEVENT;
    public String CREATEBY;
    public String CREATEDATE;
    public String CONTRACTSTATUS;
    public String CONTRACTID;
    public String SERIALNO;
}
