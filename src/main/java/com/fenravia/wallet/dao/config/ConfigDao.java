package com.fenravia.wallet.dao.config;

import android.app.Activity;

import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * The user's settings for the session's token: one row of preference keys and their values.
 */
public class ConfigDao {

    public static final String FUNC_NO = "1000107";

    public void query(Activity activity, String token, RequestCallback callback) {
        NetApi.getInstance().call(activity, FUNC_NO, callback, "TOKEN", token);
    }
}
