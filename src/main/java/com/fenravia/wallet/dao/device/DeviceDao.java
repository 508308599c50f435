/*
 * Sends device and message requests to invokeThreeUrlC, each carrying the customer id read from
 * PrefUtils when the call is made. pullMessages takes no callback: it parses the reply and then
 * drops both the result and any error. submitDeviceInfo and getMessageList report through a
 * CommonResponseHandler and deliver the rows as a JSON String. submitDeviceInfo accepts a null
 * handler, but getMessageList does not.
 */
package com.fenravia.wallet.dao.device;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public class DeviceDao {

/*
参  数 
KEY								VALUE 							TYPE 	NULLABLE
funcNo							3015002							String	必输
CUSTOMERID						客户代码						String	必输
MESSAGENO						消息id最大值							Integer	必输
*/ 
	public static void pullMessages(final Context context, String MESSAGENO){
		// The funcNo is a literal here, whereas submitDeviceInfo takes its value from FuncNo.
		String funcNo = "3015002";
		
		MyRequestParams params=new MyRequestParams();
		params.add("funcNo", funcNo);
		params.add("CUSTOMERID",PrefUtils.getCustomerId());
		params.add("MESSAGENO",MESSAGENO);
		params.sign();
		RequestSender.send(context, ApiUrls.invokeThreeUrlC, params, new BaseJsonHttpResponseHandler() {
			
			@Override
			protected Object parseResponse(String content, boolean isFailure)
					throws Throwable {
				return null;
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content,
					Object response) {
				try {
					// The parsed rows are discarded and a MyException from parsing is caught and
					// ignored, so the caller learns nothing of the outcome.
					ResponseParser.parseRows(content);
				} catch (MyException e) {
				}
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable e, String content,
					Object response) {
				// The failure is logged, and the MyException created below is caught in the same
				// block, so nothing propagates from this callback.
				try{
					Logger.logException(content,e);
					throw new MyException("-400",context.getResources().getString(R.string.network_error));
				}catch(MyException exp){
				}
			}
		});
	}
	
	
	/**
	 * 设备信息提交
	 * @param context
	 * @param DEVICENO
	 */
	public static void submitDeviceInfo(final Context context,String DEVICENO,final CommonResponseHandler handler){
	/*
	 参  数 
KEY						VALUE 		TYPE 		NULLABLE
funcNo					3015005		String 	必输
CUSTOMERID				客户代码			String 	必输
DEVICENO				device ID		String	可输
DEVICECHANNEL			渠道			String	可输
	 */
		
	String funcNo=FuncNo.JI_GUAN_BIND;
	// The channel is always "1", the same value getMessageList sends as DEVICECHANNEL.
	String deviceChannel="1";
	
	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", funcNo);
	params.add("CUSTOMERID",PrefUtils.getCustomerId());
	params.add("DEVICENO",DEVICENO);
	params.add("DEVICECHANNEL",deviceChannel);
	params.sign();
	RequestSender.send(context, ApiUrls.invokeThreeUrlC, params, new BaseJsonHttpResponseHandler() {
		
		@Override
		protected Object parseResponse(String content, boolean isFailure)
				throws Throwable {
			return null;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers, String content,
				Object response) {
			try {
				JsonElement returnObj = ResponseParser.parseRows(content);
				// handler may be null. In that case the rows and parse errors are dropped, and a
				// transport failure is only logged.
				if(handler!=null){
					handler.onSuccess(returnObj.toString());
				}
			} catch (MyException e) {
				if(handler!=null){
					handler.onError(e);
				}
			}
			
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable e, String content,
				Object response) {
			Logger.logException(content,e);
			if(handler!=null){
				handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
			}
		}
	});
	
	}	
	
	
	
	/**
	 * page is sent as PAGEINDEX with a fixed page size of 10, and messageNo is sent as MESSAGENO.
	 */
	public static void getMessageList(final Context context, String page, String messageNo, final CommonResponseHandler handler){

/*
KEY											VALUE		TYPE 		NULLABLE
funcNo										3015003		String	必输
CUSTOMERID									客户代码		String	必输
PAGEINDEX									查询的页面		Integer (1/1) 必输
PAGESIZE									返回的document list的长度	Integer (1/10) 必输
DEVICECHANNEL								渠道			String	可输
MESSAGENO									消息id最大值		Integer 必输

*/
		
		MyRequestParams params=new MyRequestParams();
		params.add("funcNo", "3015003");
		params.add("CUSTOMERID",PrefUtils.getCustomerId());
		params.add("PAGEINDEX", page );
		// The page size is fixed, so the caller controls only which page is requested.
		params.add("PAGESIZE", "10" );
		params.add("DEVICECHANNEL", "1" );
		params.add("MESSAGENO",messageNo);
		params.sign();
		RequestSender.send(context, ApiUrls.invokeThreeUrlC, params, new BaseJsonHttpResponseHandler() {
			
			@Override
			protected Object parseResponse(String content, boolean isFailure)
					throws Throwable {
				return null;
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String content, Object response) {
				try {
					JsonElement messageData=ResponseParser.parseRows(content);
					// handler is dereferenced with no null check, so a null handler throws
					// NullPointerException inside this callback.
					handler.onSuccess(messageData.toString());
				} catch (MyException e) {
					handler.onError(e);
				}
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable e, String content, Object response) {
				Logger.logException(content,e);
				handler.onError(new MyException("-400",context.getResources().getString(R.string.network_error)));
			}
		});
		
	}
	
}
