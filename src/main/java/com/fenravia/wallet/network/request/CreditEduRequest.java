/*
 * Builds the request for the final credit amount, gathering every input from device state and
 * stored preferences so the caller passes nothing.
 */
package com.fenravia.wallet.network.request;

import cn.fraudmetrix.android.FMAgent;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.DeviceUtils;
import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.ActivateEduRequest;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;

import rx.Observable;
import rx.schedulers.Schedulers;

public class CreditEduRequest {

    /*
     *
     * 功能号：1100055
     * 功能名称：最终授信额度
     *
     * */

    public static Observable<HttpEntity<AuthResultEntity>> getCreditEdu() {
        ActivateEduRequest request = RetrofitUtil.getRequest(ActivateEduRequest.class);
        // Arguments are the device id, current IP, FMAgent black box and a fixed event id,
        // followed by phone, identity code, customer name and customer id from PrefUtils. Identity
        // code and name fall back to an empty string when nothing is stored.
        return request.queryFinalEdu(FuncNo.CREDIT_EDU, DeviceUtils.getDeviceId(), SystemUtility.getIpAddress(),
                FMAgent.onEvent(), "prefilter_professional_android", PrefUtils.getPhoneNum(),
                (String) PrefUtils.get(AppConstants.identityCodeKey, ""),
                (String) PrefUtils.get(AppConstants.customerNameKey, ""),
                PrefUtils.getCustomerId())
                .subscribeOn(Schedulers.io());
    }

}
