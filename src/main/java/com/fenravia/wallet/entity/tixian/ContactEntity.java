/*
 * Plain holder for one contact's phone, type, name, customer id and category, all kept as public
 * strings.
 */
package com.fenravia.wallet.entity.tixian;

public class ContactEntity {

    public String contactPhone;
    public String contactType; // 联系人类型
    public String contactName;
    public String customerID;
    public String category;
}
