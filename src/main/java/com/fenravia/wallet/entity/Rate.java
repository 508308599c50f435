package com.fenravia.wallet.entity;

/**
 * 借款利率，期数的实体
 */

public class Rate {
    //借款期数
    public String PERIOD;
    //月利率
    public String MONTHRATE;
    //总服务费
    public String SERVERATE;
}
