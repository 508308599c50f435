/*
 * Wraps a Message whose single Rows carries eleven string fields, serialno through customerId,
 * while messcode and sessionId sit on the outer object; no class here overrides toString.
 */
package com.fenravia.wallet.model_bean;

public class FaceRecognition {

    public Message message;
    public String messcode;
    public String sessionId;

    public class Message {

        public String errorMsg;
        public String errorCode;
        public String total;
        public Rows rows;

        public class Rows {

            public String serialno;
            public String request_id;
            public String time_used;
            public String idcard;
            public String name;
            /**
             * Confidence and threshold values are kept as strings, so any numeric comparison needs
             * parsing first.
             */
            public String idcard_confidence;
            public String idcard_thresholds_1e3;
            public String idcard_thresholds_1e4;
            public String idcard_thresholds_1e5;
            public String result;
            public String customerId;
        }
    }
}
