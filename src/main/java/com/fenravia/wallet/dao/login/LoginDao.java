package com.fenravia.wallet.dao.login;

import android.app.Activity;

import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * The account of a customer after login: rows {CUSTOMERID, ACCOUNTSTATE}.
 */
public class LoginDao {

    public static final String FUNC_NO = "1000106";

    public void query(Activity activity, String customerId, RequestCallback callback) {
        NetApi.getInstance().call(activity, FUNC_NO, callback, "CUSTOMERID", customerId);
    }
}
