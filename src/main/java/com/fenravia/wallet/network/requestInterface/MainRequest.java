/*
 * Retrofit interface for the home screen's advertisement pictures, posted as a form to doInvoke2
 * with a function number and the device type.
 */
package com.fenravia.wallet.network.requestInterface;

import com.fenravia.wallet.entity.AdvertisementPic;
import com.fenravia.wallet.network.response.HttpEntity;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 首页
 */
public interface MainRequest {

    /**
     * The envelope's rows are read as a list of pictures, and getEntity gives null when the reply
     * has no message.
     */
    @FormUrlEncoded
    @POST("doInvoke2")
    Observable<HttpEntity<ArrayList<AdvertisementPic>>> getAdvertisePics(@Field("funcNo") String funcNo, @Field("DEVICETYPE") String deviceType);
}
