/*
 * Holds the SIGN and PARAMS strings of an authorization token response.
 */
package com.fenravia.wallet.entity.idauth;

/**
 * 芝麻授权token 返回
 */
public class ZhiMaEntity {
    public String SIGN;
    public String PARAMS;
}
