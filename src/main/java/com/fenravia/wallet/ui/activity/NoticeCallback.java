/*
 * Handler of the notice request: the notice JSON goes to the main screen to be shown, while a
 * failure is only logged with its error code and the user sees nothing.
 */
package com.fenravia.wallet.ui.Activity;

import com.fenravia.wallet.Utils.LogUtils;
import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.utils.error.MyException;

/**
 * Shows the notice that NoticeDao found.
 */
class NoticeCallback implements CommonResponseHandler<String> {

    private final MainActivity activity;

    NoticeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.showNotice(json);
    }

    @Override
    public void onError(MyException e) {
        LogUtils.logMessage("通告获取失败:" + e.getError_code());
    }
}
