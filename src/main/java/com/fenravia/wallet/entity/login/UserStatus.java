package com.fenravia.wallet.entity.login;

import com.google.gson.a.c;

/**
 * All status values, the credit amount too, are Strings; compare them as text.
 */
public class UserStatus {

    @c(a = "PROGRESSSTATUS")
    public String authProgress; // 当前进度
    @c(a = "CERTIFICATIONSTATUS")
    public String blackStatus; // 认证结果
    @c(a = "CREDITSTATUS")
    public String creditStatus; // 是否评级
    @c(a = "CREDITAMOUNT")
    public String creditAmout; // 授信额度
    @c(a = "ACTIVATIONSTATUS")
    public String activationStatus; // 激活状态

    /**
     * Holds just one status string, apart from the fields above.
     */
    public static class PhoneAuthStatus {
        public String status;
    }
}
