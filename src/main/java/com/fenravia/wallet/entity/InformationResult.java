/*
 * Holds a customer information result whose Message nests a single Rows object of text fields,
 * from name and phone number to yearly income and loan use. Here messcode and sessionId sit inside
 * Message rather than on the outer class, and no class overrides toString.
 */
package com.fenravia.wallet.entity;

public class InformationResult {
    public Message message;

    public class Message {
        public String total;
        public String errorCode;
        public String messcode;
        public String errorMsg;
        public Rows rows;
        public String sessionId;

        /**
         * Rows is one object, not an array, so a result carries at most one customer record.
         */
        public class Rows {
            public String CUSTOMERID;//用户信息表中用户标识

            public String CUSTOMERNAME;//用户信息客户名称

            public String PHONENUM;//电话号码

            public String EDUBACKGROUD;//学历

            public String MARITALSTATUS;//婚姻状况

            public String HAVEKID;//是否有子女

            public String INVITECODE;//邀请码

            public String ISINVITATION;//是否邀请

            public String LENDERCODE;//出借人编号

            public String INVITECITYCODE;//邀请人所在地区编号

            public String CREATETIME;//创建时间

            public String REQUIREMENT;//需要解决的需求

            public String IDENTITYCODE;//身份证号码

            public String WORKUNIT;//工作单位

            public String COMMUNITY;//所在小区

            public String INCOMEPERYEAR;//年收入

            public String BUYINGTYPE;//购车类型

            public String LOANUSEAGE;//借款用途
        }
    }
}
