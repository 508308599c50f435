/*
 * Sends two risk requests to invokeTwoUrlF, and both read the customer id from PrefUtils at call
 * time. submitRiskEvent adds the device id, a fixed event id, the IP address and the FMAgent
 * result. evaluateCityRisk sends a city code, a caller-given event id and two identity values read
 * from preferences. Both deliver the parsed rows as a JSON String and forward a MyException from
 * ResponseParser to onError. They turn a transport failure into code "-400" with the network_error
 * text.
 */
package com.fenravia.wallet.dao.contract;

import android.content.Context;
import android.text.TextUtils;

import cn.fraudmetrix.android.FMAgent;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.constants.DeviceUtils;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.SystemUtility;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public class RiskDao {

	public static void submitRiskEvent(final Context context,final CommonResponseHandler handler){
		    
		        final MyRequestParams params=new MyRequestParams();
		        params.add("funcNo", FuncNo.CHECK_ABLE_WITHDRAW);
		        String cid = PrefUtils.getCustomerId();
				String deviceId = DeviceUtils.getDeviceId();
				params.add("CUSTOMERID",cid);
				params.add("DEVICEID",deviceId);
				// The event id is fixed to "loan_android" here, while evaluateCityRisk takes its
				// event id from the caller.
				params.add("EVENTID","loan_android");
				params.add("IP_ADDRESS", SystemUtility.getIpAddress());
				// FMAgent.onEvent() is called again on each submission, so each request carries
				// the value returned at that moment.
				params.add("BLACK_BOX", FMAgent.onEvent());  //同盾
				// All parameters must be added before this sign() call.
				params.sign();
				
				RequestSender.send(context, ApiUrls.invokeTwoUrlF, params, new BaseJsonHttpResponseHandler() {
					@Override
					protected Object parseResponse(String content, boolean isFailure) throws Throwable {
						return null;
					}
					@Override
					public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
						try {
							JsonElement returnObj=ResponseParser.parseRows(content);
							handler.onSuccess(returnObj.toString());
						} catch (MyException e) {
							handler.onError(e);
						}
					}
					@Override
					public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
						Logger.logException(content, error);
						handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
					}
				});
		
	}
	
	
	
	
	
	/**
	 * 评估
	 * @param context
	 * @param handler
	 */
	public static void evaluateCityRisk(final Context context,String packet, String cityCode,String EVENTID,final CommonResponseHandler handler){
	    final MyRequestParams params=new MyRequestParams();
	    params.add("funcNo", "1100116");
	    String cid = PrefUtils.getCustomerId();
		params.add("CUSTOMERID",cid);
		params.add("SNAILAPPCITY",cityCode);
		params.add("event_id",EVENTID);		
		// Both identity values fall back to "" when the preference is absent. The cast throws
		// ClassCastException if a non-String was stored under either key.
		params.add("idCardNum", (String)PrefUtils.get(AppConstants.identityCodeKey, ""));
		params.add("customerName", (String)PrefUtils.get(AppConstants.customerNameKeyAlt, ""));
		// CERTIFISTEP is left out entirely when packet is null or empty, rather than being sent
		// blank.
		if (!TextUtils.isEmpty(packet))
		    params.add("CERTIFISTEP", packet);
		
		params.sign();
		// Logs the signed parameter string before sending.
		Logger.logInfo("城市比对1100116--->"+params.toString());
		RequestSender.send(context, ApiUrls.invokeTwoUrlF, params, new BaseJsonHttpResponseHandler() {
			@Override
			protected Object parseResponse(String content, boolean isFailure) throws Throwable {
				return null;
			}
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
			    Logger.logInfo("城市比对1100116--->"+content);
				try {
					JsonElement returnObj=ResponseParser.parseRows(content);
					handler.onSuccess(returnObj.toString());
				} catch (MyException e) {
					handler.onError(e);
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, String content, Object response) {
				Logger.logException(content, error);
				handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
			}
		});
	
	}
	
	
	
}
