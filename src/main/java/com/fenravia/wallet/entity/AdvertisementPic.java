/*
 * Plain holder of one picture record, with every field, including dates, kept as a string.
 */
package com.fenravia.wallet.entity;

public class AdvertisementPic {

    public String PHONETYPE;
    public String PICURL;
    public String SERIALNO;
    public String CREATEDATE;
    public String UPDATEDATE;
    public String LINKURL;
    public String DEVICETYPE;
    public String CREATEUSER;

}
