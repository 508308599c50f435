/*
 * Holds a user's progress, certification, credit and activation states as strings. Gson fills each
 * field from the upper-case JSON key in its @SerializedName rather than from the Java field name,
 * so renaming a field does not change the key it reads.
 */
package com.fenravia.wallet.entity.login;

import com.google.gson.annotations.SerializedName;

public class UserStatus {

    @SerializedName("PROGRESSSTATUS")
    public String authProgress; // 当前进度
    @SerializedName("CERTIFICATIONSTATUS")
    public String blackStatus; // 认证结果
    @SerializedName("CREDITSTATUS")
    public String creditStatus; // 是否评级
    @SerializedName("CREDITAMOUNT")
    public String creditAmout; // 授信额度
    @SerializedName("ACTIVATIONSTATUS")
    public String activationStatus; // 激活状态

    /**
     * Separate holder for a single status string. It shares no fields with the outer class.
     */
    public static class PhoneAuthStatus {
        public String status;
    }
}
