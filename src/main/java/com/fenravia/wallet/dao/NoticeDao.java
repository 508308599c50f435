package com.fenravia.wallet.dao;

import android.app.Activity;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.utils.Logger;
import com.fenravia.wallet.utils.RequestSender;
import com.fenravia.wallet.utils.error.MyException;
import com.fenravia.wallet.utils.error.ResponseParser;
import com.fenravia.wallet.utils.sign.MyRequestParams;
import com.google.gson.JsonElement;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.apache.http.Header;

/**
 * 通告: the current notice as a JSON object text {NOTICETITLE, NOTICECONTENT}; nothing when there
 * is none.
 */
public class NoticeDao {

	public static final String FUNC_NO = "1100082";

	public void query(final Activity activity, final CommonResponseHandler handler) {
		MyRequestParams params = new MyRequestParams();
		params.add("funcNo", FUNC_NO);
		params.sign();
		RequestSender.send(activity, ApiUrls.invokeTwoUrl, params, new BaseJsonHttpResponseHandler() {

			@Override
			protected Object parseResponse(String content, boolean isCacheFirst) throws Throwable {
				return null;
			}

			@Override
			public void onSuccess(int arg0, Header[] arg1, String content, Object arg3) {
				try {
					JsonElement notice = ResponseParser.parseRows(content);
					if (notice != null && notice.isJsonObject()) {
						handler.onSuccess(notice.toString());
					}
				} catch (MyException e) {
					handler.onError(e);
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, Throwable error, String arg3, Object arg4) {
				Logger.logException(arg3, error);
				handler.onError(new MyException("-400", activity.getString(R.string.network_error)));
			}
		});
	}
}
