/*
 * Generic callback: onSuccess receives a T result, onError a MyException.
 */
package com.fenravia.wallet.dao;

import com.fenravia.wallet.utils.error.MyException;

public interface CommonResponseHandler<T> {

    public void onSuccess(T content);

    public void onError(MyException e);

}
