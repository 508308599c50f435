/*
 * Holds a recognition response whose single rows object carries ID card, serial, confidence,
 * threshold, timing, request id, result and customer fields, every one as a string.
 */
package com.fenravia.wallet.entity;

public class FaceRecognition {

    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {

        public String total;
        public Rows rows;
        public String errorCode;
        public String errorMsg;

        public class Rows {

            /**
             * Numeric scores and thresholds are strings here, so callers must parse them before
             * comparing.
             */
            public String idcard;
            public String serialno;
            public String idcard_thresholds_1e3;
            public String time_used;
            public String idcard_thresholds_1e5;
            public String idcard_confidence;
            public String request_id;
            public String idcard_thresholds_1e4;
            public String result;
            public String customerId;
            public String name ;
        }
    }
}
