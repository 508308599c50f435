/*
 * Groups the submitted data into one object of public fields: personal, work and address entities,
 * a loan-usage entry, an emergency contact list and a boolean, which stays false until it is set.
 */
package com.fenravia.wallet.entity.idauth;

import com.fenravia.wallet.entity.AssetDicEntity;
import com.fenravia.wallet.entity.tixian.EmergencyContactEntity;

import java.util.ArrayList;

/**
 * 提交的所有数据信息
 */

public class InformationSave {
    public PersonalInfoEntity personalInfoEntity;   //个人信息
    public WorkUnitEntity workUnitEntity;           //工作信息
    public LiveAddressEntity liveAddressEntity;     //长居住地址
    public AssetDicEntity loanUsage;                //贷款用途
    public ArrayList<EmergencyContactEntity> contactList;    //紧急联系人
    public boolean isAccredit;                      //授权协议
}
