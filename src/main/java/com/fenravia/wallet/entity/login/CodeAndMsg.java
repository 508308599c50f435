package com.fenravia.wallet.entity.login;

/**
 * Plain field holder; every value, flags and times included, is a String, so callers parse or
 * compare them as text.
 */
public class CodeAndMsg {
    public String CUSTOMERNAME; // 客户名称
    public String PHONENUM; // 手机号码
    public String IDENTITYCODE; // 身份证号
    public String COMMUNITY; // 所在小区
    public String REQUIREMENT; // 申请需求
    public String CUSTOMERID; // 客户ID
    public String CREATETIME; // 创建时间
    public String ISINVITATION; // 是否填写邀请信息
    public String INVITECODE; // 邀请码
    public String LENDERCODE; // 出借人ID
    /**
     * 学历
     */
    public String EDUBACKGROUD;
    /**
     * 是否有孩子
     */
    public String HAVEKID;
    /**
     * 婚姻状况
     */
    public String MARITALSTATUS;
    public String BUYINGTYPE;


    /**
     * 工作单位
     */
    public String WORKUNIT;


    /**
     * 年收入
     */
    public String INCOMEPERYEAR;

    public String LOANUSEAGE;



    /**
     * 邀请人城市code
     */
    public String INVITECITYCODE;

}
