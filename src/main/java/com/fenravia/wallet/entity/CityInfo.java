/*
 * City record with code, name, self-support flag and invite code as strings.
 */
package com.fenravia.wallet.entity;

public class CityInfo  {

    public String CITYCODE;
    public String CITYNAME;
    public String ISSELFSUPPORT;
    public String SELFINVITECODE;

}
