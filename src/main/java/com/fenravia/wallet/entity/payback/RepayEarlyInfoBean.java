/*
 * Holds the figures for an early repayment, such as principal, fee and total amounts and a
 * transaction date, as strings. A message code and message text travel in the same object.
 */
package com.fenravia.wallet.entity.payback;

public class RepayEarlyInfoBean {

    public String ACTUALPAYAMT;

    public String CONTRACTNO;

    public String TRANSDATE;

    public String PAYPRINCIPALAMT;

    public String PAYFEE;

    public String PAYEXPIATIONAMT;

    public String TOTALFEE;

    public String MESSAGECODE;

    public String PAYTOTALAMT;

    public String BASEACCOUNT;

    public String MESSAGEINFO;

}
