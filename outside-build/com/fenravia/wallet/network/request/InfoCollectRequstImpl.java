/*
 * Sends device details and fraud-check data to the backend through a Retrofit proxy built in the
 * constructor. Each no-reply helper fills in the cached customer id plus locally gathered values
 * and calls the matching override. It then subscribes, so the call runs on the io scheduler and
 * the reply is not used. The customer id is read only once, so an instance created before a login
 * or logout keeps the older value.
 */
package com.fenravia.wallet.network.request;

import cn.fraudmetrix.android.FMAgent;

import com.fenravia.wallet.constants.DeviceUtils;
import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestEntity.DeviceInfo;
import com.fenravia.wallet.network.requestInterface.InfoCollectRequest;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.SuccessSubscriber;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.crypto.CryptoHelper;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Each override delegates to the Retrofit-built InfoCollectRequest and appends .subscribeOn(Schedulers.io());
 * the helpers fill in values and subscribe with empty handlers.
 */
public class InfoCollectRequstImpl implements InfoCollectRequest{

    /**
     * Retrofit proxy for InfoCollectRequest; every override forwards its arguments here unchanged.
     */
    InfoCollectRequest realRequst;

    /**
     * Read from PrefUtils only in the constructor, so later changes to the stored customer id are
     * not seen by this instance.
     */
    String customerID;

    public InfoCollectRequstImpl() {
        realRequst = RetrofitUtil.getRequest(InfoCollectRequest.class);
        customerID = PrefUtils.getCustomerId();
    }
    @Override
    public Observable<HttpEntity<CodeAndMsg>> submitDeviceInfo(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId, @FieldMap Map<String, String> body) {
        return realRequst.submitDeviceInfo(funcNo,customerId,body).subscribeOn(Schedulers.io());
    }

    public void submitDeviceInfo() {
        // The DeviceInfo bean is flattened into form fields by RetrofitUtil.creatMapFormBean and
        // sent with the fixed function number and the cached customer id.
        submitDeviceInfo("2005006",customerID,RetrofitUtil.creatMapFormBean(new DeviceInfo()))
                .subscribe(new SuccessSubscriber<CodeAndMsg>() {
                    @Override
                    public void onSuccess(CodeAndMsg codeAndMsgHttpEntity) {

                    }
                });
    }

    @Override
    public Observable<HttpEntity<CodeAndMsg>> submitDeviceInfoWithCase(@Field("CUSTOMERID") String customerId, @Field("EQUIPMENTNO") String equipmentId, @Field("CASENO") String caseNo, @Field("PHONENO") String phoneNo) {
        return realRequst.submitDeviceInfoWithCase(customerId,equipmentId,caseNo,phoneNo).subscribeOn(Schedulers.io());
    }

    public void submitDeviceInfoWithCase(String phoneNo, String caseNo) {
        // Argument order differs from the helper's: the helper takes the phone first, but the
        // request wants customer id, device id, case number, then phone.
        submitDeviceInfoWithCase(customerID, DeviceUtils.getDeviceId(),caseNo,phoneNo)
                .subscribe(new SuccessSubscriber<CodeAndMsg>() {
                    @Override
                    public void onSuccess(CodeAndMsg codeAndMsgHttpEntity) {

                    }
                });
    }

    @Override
    public Observable<HttpEntity<CodeAndMsg>> submitTongdunInfo(@Field("event_id") String eventId, @Field("ip_address") String ipAddress, @Field("black_box") String blackBox, @Field("customerId") String customerId, @Field("account_login") String phone, @Field("account_password") String password) {
        return realRequst.submitTongdunInfo(eventId,ipAddress,blackBox,customerId,phone,password).subscribeOn(Schedulers.io());
    }

    public void submitTongdunInfo(String phone, String password, String eventId) {

        // Any exception while reading the IP or the FMAgent black box, encrypting the password, or
        // subscribing is caught and dropped, so in that case nothing is sent and the caller gets
        // no signal.
        try {
            submitTongdunInfo(eventId,SystemUtility.getIpAddress(), FMAgent.onEvent()
                    ,customerID,phone,CryptoHelper.encrypt(password))
                    .subscribe(new SuccessSubscriber<CodeAndMsg>() {
                        @Override
                        public void onSuccess(CodeAndMsg codeAndMsgHttpEntity) {

                        }
                    });
        }catch (Exception e){

        }
    }
}
