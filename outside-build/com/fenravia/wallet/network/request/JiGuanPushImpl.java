/*
 * Binds this install's JPush registration id to the customer on the backend. The helper reads the
 * registration id through the application instance and subscribes, leaving the reply unused. The
 * customer id is cached when the object is built.
 */
package com.fenravia.wallet.network.request;

import cn.jpush.android.api.JPushInterface;

import com.fenravia.wallet.network.RetrofitUtil;
import com.fenravia.wallet.network.requestInterface.JiGuanPush;
import com.fenravia.wallet.network.response.CodeAndMsg;
import com.fenravia.wallet.network.response.HttpEntity;
import com.fenravia.wallet.subscriber.SuccessSubscriber;
import com.fenravia.wallet.ui.base.BaseApplication;
import com.fenravia.wallet.utils.PrefUtils;

import retrofit2.http.Field;

import rx.Observable;
import rx.schedulers.Schedulers;

public class JiGuanPushImpl implements JiGuanPush{


    String customerID;
    public JiGuanPushImpl() {
        customerID = PrefUtils.getCustomerId();
    }

    @Override
    public Observable<HttpEntity<CodeAndMsg>> msgPushBind(@Field("funcNo") String funcNo, @Field("CUSTOMERID") String customerId, @Field("DEVICENO") String deviceNo, @Field("DEVICECHANNEL") String deviceChannel) {
        // The funcNo argument is not forwarded: the literal 3015005 is always sent, and a new
        // Retrofit proxy is obtained on every call.
        return RetrofitUtil.getRequest(JiGuanPush.class).msgPushBind("3015005",customerId,deviceNo,deviceChannel).subscribeOn(Schedulers.io());
    }

    public void msgPushBind() {
        msgPushBind("3015005",customerID,
                JPushInterface.getRegistrationID(BaseApplication.instance),"1").subscribe(new SuccessSubscriber<CodeAndMsg>() {
            @Override
            public void onSuccess(CodeAndMsg codeAndMsgHttpEntity) {

            }
        });
    }
}
