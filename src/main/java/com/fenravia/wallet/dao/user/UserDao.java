package com.fenravia.wallet.dao.user;

import android.app.Activity;
import android.content.Context;

import com.fenravia.wallet.Utils.netutil.NetApi;
import com.fenravia.wallet.utils.PrefUtils;
import com.fenravia.wallet.utils.netutil.RequestCallback;

/**
 * The gesture password: logging in with it (rows as a password login gives them) and setting it
 * for the session's user. Gestures go out encrypted (Utils.crypto.CryptoUtils).
 */
public class UserDao {

    public static final String LOGIN_FUNC_NO = "1000108";
    public static final String SET_GESTURE_FUNC_NO = "1000109";

    public UserDao(Context context) {
    }

    public void login(Activity activity, String phone, String gesture, RequestCallback callback) {
        NetApi.getInstance().call(activity, LOGIN_FUNC_NO, callback, "PHONENUM", phone, "GESTURE", gesture);
    }

    public void setGesture(Activity activity, String gesture, RequestCallback callback) {
        NetApi.getInstance().call(activity, SET_GESTURE_FUNC_NO, callback, "TOKEN", PrefUtils.getToken(), "GESTURE", gesture);
    }
}
