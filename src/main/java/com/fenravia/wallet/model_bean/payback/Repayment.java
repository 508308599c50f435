/*
 * Holds a pending-repayment response in the same shape as the repayment-detail one: messcode and
 * sessionId, then a message with total, error fields and a list of contract rows.
 */
package com.fenravia.wallet.model_bean.payback;

import java.io.Serializable;
import java.util.List;

//待还款
public class Repayment {
    public String messcode;
    public String sessionId;
    public RepayMessage message;

    public static class RepayMessage {
        public String total;
        public String errorCode;
        public String errorMsg;
        public List<RepayRow> rows;

    }

    /**
     * Each row is Serializable and holds only Strings, including amounts, dates and HTMLURL, so
     * callers parse numbers themselves.
     */
    public static class RepayRow implements Serializable {
        public String RN;
        public String CUSTOMERID;
        public String LABEL;
        public String BUSINESSSUM;
        public String STARTDATE;
        public String DEADLINE;
        public String TOTALPERIOD;
        public String CONTRACTNO;
        public String PAYDATE;
        public String CONTRACTSTATUS;
        public String PAYAMT;
        public String SEQID;
        public String ACTUALPAYAMT;
        public String HTMLURL;

    }
}
