/*
 * Models a repayment-list reply with the same envelope layout as RepayDetails: a message code, a
 * session id, and a message with a total, error fields and a list of rows. Each row describes one
 * contract's repayment state, and every value is a string.
 */
package com.fenravia.wallet.entity.payback;

import java.io.Serializable;
import java.util.List;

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
     * Implements Serializable so a single row can be handed on on its own. Amounts, dates, day
     * counts and the URL fields are all kept as unparsed strings.
     */
    public static class RepayRow implements Serializable{
        public String SEQID;
        public String PAYDATE;
        public String CONTRACTNO;
        public String REDUCTAMOUNT;
        public String FEEAMOUNT;
        public String ACTUALPAYAMT;
        public String RN;
        public String ACTUALPUTOUTSUM;
        public String CONTRACTSTATUS;
        public String TOTALPERIOD;
        public String STARTDATE;
        public String CUSTOMERID;
        public String PAYAMT;
        public String DEADLINE;
        public String LABEL;
        public String REMAININGDAYS;
        public String LOANSERIALNO;
        public String BUSINESSSUM;
        public String SERVICEURL;
        public String BAILAMOUNT;
        public String CONTRACTURL;
        public String HTMLURL;
    }
}
