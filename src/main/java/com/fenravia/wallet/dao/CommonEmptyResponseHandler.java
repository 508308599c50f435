/*
 * Callback with no result value: completion through onSuccess, failure through onError.
 */
package com.fenravia.wallet.dao;

import com.fenravia.wallet.utils.error.MyException;

/**
 * 返回值只是表明成功失败的回调
 *
 */
public interface CommonEmptyResponseHandler {

    public void onSuccess();

    public void onError(MyException e);

}
