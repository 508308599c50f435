/*
 * Sends contract requests and reports through a CommonResponseHandler. Most methods fill a
 * MyRequestParams with a funcNo and their inputs, sign it and post it through RequestSender, while
 * deleteWithdrawRecords hands its pairs to RowsRequest instead. Every anonymous callback follows
 * one pattern: parseResponse returns null, onSuccess feeds the raw text to
 * ResponseParser.parseRows and forwards either the rows or the MyException it throws, and
 * onFailure logs and reports code "-400" with the network_error string. Because the handler is
 * raw, the onSuccess argument type differs per method, and callers must cast accordingly. No state
 * is kept between calls.
 */
package com.fenravia.wallet.dao.contract;

import android.content.Context;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.network.FuncNo;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public class ContractDao {

	/**
	 * 借款接口
	 * @param context
	 * @param customerId
	 * @param handler
	 */
	public static void checkLoanContract(final Context context, String customerId,final CommonResponseHandler handler){
		
	/*	
		参数列表
*			key						含义			must		format				example
*			funcNo					功能编号			是			String				666666
*			customerId				customerId		是			String              abc
*		*/
		final MyRequestParams params=new MyRequestParams();
		params.add("funcNo", "1002015");
		params.add("customerId", customerId);
		// sign() is called after the last add, so any new parameter belongs above this line.
		params.sign();
		// Logs the endpoint with the full query string at warning level before the request goes
		// out.
		Logger.logWarning(ApiUrls.invokeTwoUrlE + "?" + params.toString());
		RequestSender.send(context, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {

			// Returning null means the response argument in onSuccess and onFailure is always
			// null, so only the content string is used.
			@Override
			protected Object parseResponse(String content, boolean isFailure) throws Throwable {
				return null;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
				// 判断借款申请提交合同是否异常
				Logger.logInfo(content);
				try {
					JsonElement returnObj=ResponseParser.parseRows(content);
					// Delivers the rows serialized to a String, so callers cast the onSuccess
					// argument to String.
					handler.onSuccess(returnObj.toString());
				} catch (MyException e) {
					handler.onError(e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
				Logger.logException(content, error);
				// The Throwable is only logged. The handler never sees it and gets the fixed code
				// "-400" with the localized network_error message instead.
				handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
			}
		});
		
	}
	
	
	
	
	/**
	 * 现金支出接口
	 * @param context
	 * @param customerId
	 * @param handler
	 */
	public static void checkOngoingContract(final Context context,String customerId,final CommonResponseHandler handler){

	/*
	 * 参数列表
	*			key						含义		must			format			example
	*			funcNo					功能编号		是				String			666666
	*			customerId				customerId	是			String				abc
	*		*/
		final MyRequestParams params=new MyRequestParams();
		// funcNo comes from the FuncNo constants here, whereas checkLoanContract uses a literal.
		params.add("funcNo", FuncNo.CHECK_WITHDRAW_CONTRACT);
		params.add("customerId", customerId);
		params.sign();
		RequestSender.send(context, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {

			@Override
			protected Object parseResponse(String content, boolean isFailure) throws Throwable {
				return null;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
				Logger.logInfo("查看是否存在进行中借款合同   1002016--" + content);
				try {
					JsonElement returnObj=ResponseParser.parseRows(content);
					JsonElement total=new JsonParser().parse(content).getAsJsonObject().get("message").getAsJsonObject().get("total");
					// Unlike checkLoanContract, this passes the JsonElement itself, not its String
					// form.
					handler.onSuccess(returnObj);
				} catch (MyException e) {
					handler.onError(e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
				
				Logger.logException(content, error);
				handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
			}
		});
	
	}
	
	
	
	
	/**
	 * 现金还款接口
	 * @param context
	 * @param ids
	 * @param handler
	 */
public static void submitRepayment(final Context context,String ids,final CommonResponseHandler handler){

	/*
	 * 参数列表
	*			key						含义			must		format			example
	*			funcNo					功能编号		是			String				666666
	*			ids					id(多个id以;隔开)	是			String				abc
	*		*/
		final MyRequestParams params=new MyRequestParams();
		params.add("funcNo", "1002018");
		params.add("ids", ids);
		params.sign();
		RequestSender.send(context, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {

			@Override
			protected Object parseResponse(String content, boolean isFailure) throws Throwable {
				return null;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
				try {
					JsonElement returnObj=ResponseParser.parseRows(content);
					// The handler receives a JsonElement.
					handler.onSuccess(returnObj);
				} catch (MyException e) {
					handler.onError(e);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
				Logger.logException(content, error);
				handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
			}
		});
	
	}

/**
 * 
 	根据ID重新获取借款协议
	参数列表
	funcNo
	contractId
	customerId
 */

public static void getLoanAgreement(final Context context, String contractId, String customerId,final CommonResponseHandler handler){

	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", "1002013");
	params.add("contractId", contractId);
	params.add("customerId", customerId);
	params.sign();
	RequestSender.send(context, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {

		@Override
		protected Object parseResponse(String content, boolean isFailure) throws Throwable {
			return null;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
			// 合同内容


			try {
				JsonElement returnObj=ResponseParser.parseRows(content);
				// The rows are passed as a String, as in checkLoanContract.
				handler.onSuccess(returnObj.toString());
			} catch (MyException e) {
				handler.onError(e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
			
			Logger.logException(content, error);
			handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
		}
	});
	
}


/**
 * 获取现金提现协议
 1100025
 param: CONTRACTID 合同表ID
 */

public static void getWithdrawAgreement(final Context context,String contractId,final CommonResponseHandler handler){

	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", FuncNo.CONTRACT_INFO);
	// The contract id key is upper-case CONTRACTID here, whereas getLoanAgreement sends
	// contractId.
	params.add("CONTRACTID", contractId);
	params.sign();
	// Posts to invokeTwoUrlL, not the invokeTwoUrlE endpoint used by the methods above.
	RequestSender.send(context, ApiUrls.invokeTwoUrlL, params, new BaseJsonHttpResponseHandler() {

		@Override
		protected Object parseResponse(String content, boolean isFailure) throws Throwable {
			return null;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
			// 合同内容
			Logger.logInfo(content);
			try {
				JsonElement returnObj=ResponseParser.parseRows(content);
				// Gson maps the rows onto TixianAgreementDataEntity, so the handler receives that
				// entity rather than JSON.
				TixianAgreementDataEntity tx = new Gson().fromJson(returnObj, TixianAgreementDataEntity.class);
				handler.onSuccess(tx);
			} catch (MyException e) {
				handler.onError(e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
			Logger.logException(content, error);
			handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
		}
	});
	
}
	
	
/**
 * 展期协议
 1002029
 
 参数列表
key											value		must	type		example
funcNo
CONTRACTID
CUSTOMERID


*/

public static void getExtensionAgreement(final Context context,String contractId,final CommonResponseHandler handler){

	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", "1002029");
	params.add("CONTRACTID", contractId);
	// The customer id is read from PrefUtils at call time, not taken from a parameter, so the
	// value stored in preferences at that moment is sent.
	params.add("CUSTOMERID", PrefUtils.getCustomerId());
	params.sign();
	// Logs the target invokeTwoUrlM and the signed parameters at info level.
	Logger.logInfo(ApiUrls.invokeTwoUrlM + "?" + params.toString());
	RequestSender.send(context, ApiUrls.invokeTwoUrlM, params, new BaseJsonHttpResponseHandler() {

		@Override
		protected Object parseResponse(String content, boolean isFailure) throws Throwable {
			return null;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content, Object response) {
			// 合同内容
			Logger.logInfo(content);
			try {
				JsonElement returnObj=ResponseParser.parseRows(content);
				// The handler receives a JsonElement.
				handler.onSuccess(returnObj);
			} catch (MyException e) {
				handler.onError(e);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable error,	String content, Object response) {
			Logger.logException(content, error);
			handler.onError(new MyException("-400", context.getResources().getString(R.string.network_error)));
		}
	});
	
}

/**
 * 删除提现记录: the records' serial numbers joined by ","; those not yet paid out are cancelled.
 */
public static void deleteWithdrawRecords(Context context, String serialNos, CommonResponseHandler handler) {
	// The arguments after the handler are alternating key and value pairs.
	RowsRequest.post(context, null, handler, "funcNo", "1002019", "SERIALNOS", serialNos);
}

}
