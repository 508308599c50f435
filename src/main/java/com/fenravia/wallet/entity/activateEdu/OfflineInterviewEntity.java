/*
 * Carries an offline interview record between screens. It holds response status strings, a list of
 * file entries plus two document photo strings, and the invite and client details. Both the entity
 * and HouseData are Serializable, and a HouseData, being a non-static inner class, serializes
 * along with its enclosing entity.
 */
package com.fenravia.wallet.entity.activateEdu;

import java.io.Serializable;
import java.util.List;

/**
 * 线下面签
 */
public class OfflineInterviewEntity implements Serializable{

    public String MESSAGECODE;
    public String MESSAGE;
    public String STATE;

    public List<HouseData> CreditLimitActivate01;///临时文件夹文件列表
    public String CreditLimitActivate02;///证件正面照
    public String CreditLimitActivate03;///证件反面照

    public String ID;///流水号
    public String INVITECODE;///邀请码
    public String CLIENT;///受邀人客户号
    public String CLIENTALIAS;///客户昵称
   public String CLIENTNAME;///客户姓名
    public String ORGAN;///客户所属机构
    public String LOGIN_NAME;///客户所属工号
    public String PHONE;///客户签约手机号
    public String CLIENTPHONE;///受邀人手机号
    public String CLIENTADDRESS;///地址

    public String funcNo;
    public String NAME;
    public String INVITATION_CODE;


    public class HouseData implements Serializable {

        public String FILE;
        public String NAME;

        /**
         * Takes the name before the file, the reverse of the field order above.
         */
        public HouseData(String name, String file) {
            this.NAME = name;
            this.FILE = file;
        }

    }

}
