package com.fenravia.wallet.config;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.model_bean.QuestionResult;

/**
 * Preference keys of the older screens. Values that the newer screens keep too share their keys
 * (see AppConstants), so both read one store.
 */
public class AppConfig {

    public static final String APP_KEY = "com.fenravia.wallet";

    public static final String phoneKey = AppConstants.phoneNumKey;
    public static final String KEY_PHONE = phoneKey;
    public static final String USER_PHONE = phoneKey;
    public static final String USER_ACCOUNT = phoneKey;
    public static final String USER_NAME = phoneKey;
    public static final String userIdKey = AppConstants.customerIdKey;
    public static final String tokenKey = "token";
    public static final String accountStateKey = "accountState";
    public static final String lastVersionCheckKey = "lastVersionCheck";
    public static final String STATUS = AppConstants.identifyProgressKey;
    public static final String KEY_REAL_NAME = AppConstants.customerNameKey;
    public static final String KEY_ID_NUMBER = AppConstants.identityCodeKey;
    public static final String KEY_AUTH_STEP = AppConstants.identifyProgressKey;
    public static final String AUTHENTICATION_STEP = KEY_AUTH_STEP;

    /** The security question of the last trade-password reset request. */
    public static QuestionResult QUESTION_RESULT;
}
