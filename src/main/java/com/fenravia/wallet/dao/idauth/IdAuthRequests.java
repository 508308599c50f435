package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.dao.idauth.listner.SubmitCustomerInfoResponseHandler;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.error.MyException;

/**
 * The customer's identity with the lending bank (BS).
 */
public class IdAuthRequests {

    /**
     * 提交客户信息确认: name, id number and phone go to the bank. messageCode 1 passes (with the
     * credit amount); any other code is a failed authentication.
     */
    public void submitCustomerInfo(Context context, final SubmitCustomerInfoResponseHandler handler) {
        RowsRequest.post(context, AuthResultEntity.class, new CommonResponseHandler<AuthResultEntity>() {
            @Override
            public void onSuccess(AuthResultEntity result) {
                if (result.getMessageCode() == 1) handler.onSuccess(result);
                else handler.onAuthFail(result);
            }

            @Override
            public void onError(MyException e) {
                handler.onError(e);
            }
        }, "funcNo", FuncNo.BAO_SHANG, "ACTION", FuncNo.BS.CUSTOMER_AUTH,
                "CUSTOMERNAME", (String) PrefUtils.get(AppConstants.customerNameKey, ""),
                "IDCARDNUM", (String) PrefUtils.get(AppConstants.identityCodeKey, ""),
                "PHONENUM", PrefUtils.getPhoneNum());
    }
}
