/*
 * Reports the stored city code to the backend and ignores the reply.
 */
package com.fenravia.wallet.network.request;

import com.fenravia.wallet.entity.login.CodeAndMsg;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.CityRequest;
import com.fenravia.wallet.subscriber.SuccessSubscriber;
import com.fenravia.wallet.utils.PrefUtils;

import rx.schedulers.Schedulers;

public class CityImpl {

    CityRequest request ;
    String customerID;
    /**
     * Customer id and city code are both read once in the constructor, so commitCityCode sends the
     * values current at construction, not at call time.
     */
    String cityCode;
    public CityImpl() {
        request = RetrofitUtil.getRequest(CityRequest.class);
        customerID = PrefUtils.getCustomerId();
        cityCode = PrefUtils.getCityCode();
    }

    public void commitCityCode() {

        // Subscribing here starts the request on the io scheduler; the caller never sees the
        // result.
        request.summitCityCode(FuncNo.COMMIT_CITY_CODE,customerID,cityCode)
                .subscribeOn(Schedulers.io())
                .subscribe(new SuccessSubscriber<CodeAndMsg>() {
                    @Override
                    public void onSuccess(CodeAndMsg codeAndMsg) {

                    }
                });
    }


}
