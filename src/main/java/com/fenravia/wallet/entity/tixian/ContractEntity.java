/*
 * Maps a contract reply's upper-case keys CONTRACTID, CONTRACTNO and CODE onto Java fields through
 * Gson's @SerializedName.
 */
package com.fenravia.wallet.entity.tixian;

import com.google.gson.annotations.SerializedName;

public class ContractEntity {
    @SerializedName("CONTRACTID")
    public String contractId; // 合同ID
    @SerializedName("CONTRACTNO")
    public String contractNo; // 合同编号
    @SerializedName("CODE")
    public String code;
}
