/*
 * Sends loan requests keyed by LOANSERIALNO and reports through a CommonResponseHandler. Four
 * methods post signed MyRequestParams to invokeTwoUrlE with anonymous callbacks that parse the
 * reply through ResponseParser.parseRows, forward a MyException to onError, and report transport
 * failures as code "-400" with the network_error text. queryLoanStatus goes through
 * RowsRequest.post instead. The onSuccess argument type varies: cancelLoanApplication, settleLoan
 * and queryLoanStatus deliver a Boolean, while queryLoanInfo and applyExtension deliver a JSON
 * String.
 */
package com.fenravia.wallet.dao.loan;

import android.content.Context;
import android.text.TextUtils;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.RowsRequest;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

public class LoanDao {
	
	/**
	 * 取消现金现金交易申请
	 * @param cxt
	 * @param LOANSERIALNO
	 * @param handler
	 */
public static void cancelLoanApplication(final Context cxt, String LOANSERIALNO, final CommonResponseHandler handler) {
		
		MyRequestParams params=new MyRequestParams();
		params.add("funcNo", "1100066");
		params.add("LOANSERIALNO", LOANSERIALNO);
		params.sign();
		RequestSender.send(cxt, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {
			@Override
			protected Object parseResponse(String content, boolean isFailure)
					throws Throwable {
				return null;
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String content, Object response) {
				
				try {
					boolean flag=false;
					JsonElement messageData=ResponseParser.parseRows(content);
					// The result is true only when the rows object's MESSAGECODE is the string
					// "1". For example, "0" or "01" gives false. The rows must be a JSON object
					// containing MESSAGECODE.
					flag="1".equals(messageData.getAsJsonObject().get("MESSAGECODE").getAsString());
					handler.onSuccess(flag);
				} catch (MyException e) {
					handler.onError(e);
				}
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable e, String content, Object response) {
				Logger.logException(content, e);
				handler.onError(new MyException("-400", cxt.getResources().getString(R.string.network_error)));
			}
		});
		
	}


/*==============================查询借款信息===================================*/

/*
KEY											VALUE		TYPE 		NULLABLE
funcNo									1100067			String	必输
LOANSERIALNO							借款交易流水号		String	必输
*/
	
public static void queryLoanInfo(final Context cxt, String LOANSERIALNO, final CommonResponseHandler handler) {
	
	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", "1100067");
	params.add("LOANSERIALNO", LOANSERIALNO);
	params.sign();
	RequestSender.send(cxt, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {
		@Override
		protected Object parseResponse(String content, boolean isFailure)
				throws Throwable {
			return null;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String content, Object response) {
			
			try {
				JsonElement loanInfoData=ResponseParser.parseRows(content);
				// The handler receives the rows as a String.
				handler.onSuccess(loanInfoData.toString());
			} catch (MyException e) {
				handler.onError(e);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable e, String content, Object response) {
			Logger.logException(content, e);
			handler.onError(new MyException("-400", cxt.getResources().getString(R.string.network_error)));
		}
	});
	
}
	
	
//=====================================提前结清 借款结清（体验结清）==================================

/*
KEY											VALUE		TYPE 		NULLABLE
funcNo									1100068			String	必输
LOANSERIALNO							借款交易流水号		String	必输
UPDATEUSERID							CUSTOMERID		String	必输

*/
	

public static void settleLoan(final Context cxt, String LOANSERIALNO,String UPDATEUSERID, final CommonResponseHandler handler) {
	
	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", "1100068");
	params.add("LOANSERIALNO", LOANSERIALNO);
	params.add("UPDATEUSERID", UPDATEUSERID);
	params.sign();
	RequestSender.send(cxt, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {
		@Override
		protected Object parseResponse(String content, boolean isFailure)
				throws Throwable {
			return null;
		}
		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String content, Object response) {
			
			try {
				boolean flag = false;
				// parseRows runs first, so a reply it rejects goes to onError. Success is then
				// judged by whether the raw reply text contains the literal success text tested
				// below, not by any parsed field.
				JsonElement returnObj = ResponseParser.parseRows(content);
				// An empty content fails the isEmpty test, so the result stays false.
				if(!TextUtils.isEmpty(content)&&content.contains("操作成功")){
					flag = true;
				}
				handler.onSuccess(flag);
			} catch (MyException e) {
				handler.onError(e);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable e, String content, Object response) {
			Logger.logException(content, e);
			handler.onError(new MyException("-400", cxt.getResources().getString(R.string.network_error)));
		}
	});
	
}
	
	
	
/*===============================借款展期（申请展期）=============================*/
/*
KEY		
funcNo	
LOANSERIALNO
ISUPDATE
*/	
		
public static void applyExtension(final Context cxt, String LOANSERIALNO,String ISUPDATE, final CommonResponseHandler handler) {
	MyRequestParams params=new MyRequestParams();
	params.add("funcNo", "7003002");
	params.add("LOANSERIALNO", LOANSERIALNO);
	// ISUPDATE is passed through unchanged from the caller.
	params.add("ISUPDATE", ISUPDATE);
	params.sign();
	RequestSender.send(cxt, ApiUrls.invokeTwoUrlE, params, new BaseJsonHttpResponseHandler() {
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
				// The handler receives the rows as a String.
				handler.onSuccess(messageData.toString());
			} catch (MyException e) {
				handler.onError(e);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable e, String content, Object response) {
		
			Logger.logException(content, e);
			handler.onError(new MyException("-400", cxt.getResources().getString(R.string.network_error)));
		}
	});
	
}

/**
 * Whether the loan may be repaid early: its early-repayment figures (1100067) say MESSAGECODE "1".
 * The handler gets a Boolean.
 */
public static void queryLoanStatus(Context cxt, String LOANSERIALNO, final CommonResponseHandler handler) {
	// Sends the same funcNo 1100067 as queryLoanInfo, but through RowsRequest. The trailing
	// arguments are alternating key and value pairs.
	RowsRequest.post(cxt, null, new CommonResponseHandler() {
		@Override
		public void onSuccess(Object rows) {
			// RowsRequest's rows are cast to JsonElement and reduced to a Boolean: MESSAGECODE "1"
			// gives true, and any other string gives false.
			handler.onSuccess("1".equals(((JsonElement) rows).getAsJsonObject().get("MESSAGECODE").getAsString()));
		}

		@Override
		public void onError(MyException e) {
			handler.onError(e);
		}
	}, "funcNo", "1100067", "LOANSERIALNO", LOANSERIALNO);
}

}
