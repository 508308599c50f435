/*
 * Models a repayment-detail reply: an outer envelope with a message code and session id, a message
 * with a total and error fields, and a list of row records.
 */
package com.fenravia.wallet.entity.payback;

import java.io.Serializable;
import java.util.List;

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
     * Rows implement Serializable so the objects themselves can go through Java serialization.
     * Every value, including dates and amounts, stays a string, so callers parse numbers
     * themselves.
     */
    public static class RepayDetailRow implements Serializable {
        public String SEQID;
        public String PAYDATE;
        public String PAYSTATUS;
        public String TOTALPAYAMT;
        public String RN;
        public String TOTALPERIOD;
        public String ACTUALPAYAMT;
        public String CONTRACTNO;
        public String FEE;
        public String BASEPRICE;
    }
}
