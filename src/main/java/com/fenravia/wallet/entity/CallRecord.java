/*
 * Holds one call log entry; every field, including the timestamp, call type and duration, is a
 * string.
 */
package com.fenravia.wallet.entity;

public class CallRecord {
    /**
     * 号码
     */
    public String number;
    /**
     *  通讯录姓名
     */
    public String name;
    /**
     * 呼叫日期(时间戳)
     */
    public String lDate;
    /**
     * 呼叫类型
     */
    public String type;
    /**
     * 是否查看新的呼叫(未接来电提示)
     */
    public String _new;
    /**
     * 通话时长
     */
    public String duration;//时长

}
