/*
 * Callback contract: onSuccess carries an IDCardAuthResultEntity, onError a MyException, and
 * onIdentityError carries no data.
 */
package com.fenravia.wallet.dao.idauth.listner;

import com.fenravia.wallet.entity.idauth.IDCardAuthResultEntity;
import com.fenravia.wallet.utils.error.MyException;

public interface SubmitIDInfoResponseHandler {
	void onError(MyException e);
	void onSuccess(IDCardAuthResultEntity entity);
	void onIdentityError();
}
