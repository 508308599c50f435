/*
 * Callback contract with three outcomes: onAuthFail and onSuccess both carry an AuthResultEntity,
 * and onError carries a MyException.
 */
package com.fenravia.wallet.dao.idauth.listner;

import com.fenravia.wallet.entity.idauth.AuthResultEntity;
import com.fenravia.wallet.utils.error.MyException;

public interface SubmitCustomerInfoResponseHandler {
	void onAuthFail(AuthResultEntity entity);
	void onSuccess(AuthResultEntity entity);
	void onError(MyException e);
}
