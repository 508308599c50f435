/*
 * Holds a repayment-detail response: messcode and sessionId at the top, then a message carrying
 * total, error fields and a list of per-period rows.
 */
package com.fenravia.wallet.model_bean.payback;

import java.io.Serializable;
import java.util.List;

//还款
public class RepayDetails {
    public String messcode;
    public String sessionId;
    public RepayDetailMessage message;

    public static class RepayDetailMessage {
        public String total;
        public String errorCode;
        public String errorMsg;
        public List<RepayDetailRow> rows;

    }

    /**
     * Only the rows are Serializable, and every field is a String, so amounts need parsing before
     * any arithmetic.
     */
    public static class RepayDetailRow implements Serializable{
        public String RN;
        public String SEQID;
        public String TOTALPERIOD;
        public String CONTRACTNO;
        public String PAYDATE;
        public String PAYSTATUS;
        public String BASEPRICE;
        public String FEE;
        public String TOTALPAYAMT;
        public String ACTUALPAYAMT;

    }
}
