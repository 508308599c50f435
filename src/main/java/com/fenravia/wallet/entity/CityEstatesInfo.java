/*
 * Serializable city record: code, name, sort letter, self-support flag and invite code, all as
 * strings.
 */
package com.fenravia.wallet.entity;

import java.io.Serializable;

public class CityEstatesInfo implements Serializable{

    public String CITYCODE;
    public String SORTLETTER;
    public String CITYNAME;
    public String ISSELFSUPPORT;
    public String SELFINVITECODE;
}
