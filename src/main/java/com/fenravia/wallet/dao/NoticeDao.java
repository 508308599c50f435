package com.fenravia.wallet.dao;

import android.app.Activity;

import com.fenravia.wallet.utils.error.MyException;
import com.google.gson.JsonElement;

/**
 * 通告: the current notice as a JSON object text {NOTICETITLE, NOTICECONTENT}; nothing when there
 * is none.
 */
public class NoticeDao {

	public static final String FUNC_NO = "1100082";

	public void query(Activity activity, final CommonResponseHandler handler) {
		RowsRequest.post(activity, null, new CommonResponseHandler<JsonElement>() {
			@Override
			public void onSuccess(JsonElement notice) {
				if (notice != null && notice.isJsonObject()) {
					handler.onSuccess(notice.toString());
				}
			}

			@Override
			public void onError(MyException e) {
				handler.onError(e);
			}
		}, "funcNo", FUNC_NO);
	}
}
