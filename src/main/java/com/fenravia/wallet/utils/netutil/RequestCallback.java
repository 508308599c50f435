/*
 * Receives a request's outcome: a content string on success or an error message on failure.
 */
package com.fenravia.wallet.utils.netutil;

/**
 * 网络请求回调
 */
public interface RequestCallback {

    public void onSuccess(String content);

    public void onFail(String error_msg);

}
