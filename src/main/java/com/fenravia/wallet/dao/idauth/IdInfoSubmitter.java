package com.fenravia.wallet.dao.idauth;

import android.content.Context;

import com.fenravia.wallet.dao.CommonResponseHandler;
import com.fenravia.wallet.dao.idauth.listner.SubmitIDInfoResponseHandler;
import com.fenravia.wallet.entity.idauth.IDCardAuthResultEntity;
import com.fenravia.wallet.utils.JsonUtils;
import com.fenravia.wallet.utils.error.MyException;

/**
 * funcNo 3019016: checks the name and ID number with the police (公安部) register; a match gives the
 * register's photo, a mismatch (responsecode other than "1") goes to onIdentityError.
 */
public class IdInfoSubmitter {
    public void submit(Context context, String name, String idNo, String type, final SubmitIDInfoResponseHandler handler) {
        AuthRequest.post(context, new CommonResponseHandler() {
            @Override
            public void onSuccess(Object content) {
                IDCardAuthResultEntity result = JsonUtils.fromJson((String) content, IDCardAuthResultEntity.class);
                if (result != null && "1".equals(result.responsecode)) {
                    handler.onSuccess(result);
                } else {
                    handler.onIdentityError();
                }
            }

            @Override
            public void onError(MyException e) {
                handler.onError(e);
            }
        }, "3019016", "NAME", name, "IDNO", idNo, "TYPE", type);
    }
}
