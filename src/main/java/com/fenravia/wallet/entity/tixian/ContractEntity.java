package com.fenravia.wallet.entity.tixian;

import com.google.gson.a.c;

/**
 * Plain holder; contractId and contractNo are separate values, both Strings.
 */
public class ContractEntity {
    @c(a = "CONTRACTID")
    public String contractId; // 合同ID
    @c(a = "CONTRACTNO")
    public String contractNo; // 合同编号
    @c(a = "CODE")
    public String code;
}
