/*
 * Turns a Throwable into text for the user and spots token errors. Connection failures and
 * timeouts get fixed texts, and a MyException supplies its own code-mapped text from getError. A
 * MyException carrying either of the two token codes makes handleAuthError call
 * PrefUtils.logout().
 */
package com.fenravia.wallet.utils.error;

import com.fenravia.wallet.utils.PrefUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 运行时异常处理
 */
public class ErrorUtils {
    /**
     * 转成可显示到用户的信息
     */
    public static String toUserMessage(Throwable throwable) {
        String errorToShow;
        if (throwable instanceof ConnectException) {
            errorToShow = "连接失败，请检查网络";
        } else if (throwable instanceof SocketTimeoutException) {
            errorToShow = "连接超时，请重试";
        } else if (throwable instanceof MyException) {
            errorToShow = ((MyException) throwable).getError();
        } else {
            errorToShow = "功能异常，请重试";
        }
        return errorToShow;
    }

    /**
     * 处理授权异常
     *
     * @return 是否处理了
     */
    public static boolean handleAuthError(Throwable throwable) {
        if (throwable instanceof MyException) {
            MyException myException = (MyException) throwable;
            // Returns true only for the two token codes. Any other MyException, or any other
            // Throwable, is left to the caller and returns false.
            if (MyException.ERROR_CODE_NULL_TOKEN.equals(myException.getError_code()) ||
                    MyException.ERROR_CODE_EXPIRED_TOKEN.equals(myException.getError_code())) {
                PrefUtils.logout();
                return true;
            }
        }
        return false;
    }


}
