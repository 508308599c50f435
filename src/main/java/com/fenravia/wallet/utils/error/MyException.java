/*
 * Carries a server error code and message as an IOException and maps codes to Chinese texts for
 * the user. The code comes from the constructors or setError_code. getError,
 * getErrorWithBankCardAdd, getErrorWithdrawFinal and bindBankCardError each pick text from a
 * switch on that code, and each has its own default. getBaseError prefers the stored message and
 * falls back to a string resource named after the code. getMessage delegates to getError, so
 * anyone reading the message sees the mapped text, not the constructor's message.
 */
package com.fenravia.wallet.utils.error;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.base.BaseApplication;

import java.io.IOException;

public class MyException extends IOException {
    /**
     * error holds the constructor message or the text set by getErrorWithLoginFilter. errorToShow
     * is overwritten by getError, getErrorWithBankCardAdd and getErrorWithdrawFinal before they
     * return it.
     */
    private String error, errorToShow;
    private String error_code;
    /**
     * ErrorUtils.handleAuthError treats either of these token codes as a reason to log out.
     */
    public static final String ERROR_CODE_NULL_TOKEN = "333333";
    public static final String ERROR_CODE_EXPIRED_TOKEN = "444444";

    @Override
    public String getMessage() {
        return getError();
    }

    public MyException(String s) {
        error = s;
    }

    public MyException(String code, String s) {
        error_code = code;
        error = s;
        errorToShow = "";
    }

    public MyException() {
    }

    public MyException(String s, Throwable throwable) {
        error = s;
    }

    public MyException(String code, String message, Throwable throwable) {
        error_code = code;
        error = message;
        errorToShow = "";
    }

    /**
     * Picks text from error_code alone and never reads the stored error message. A null code
     * becomes "" and, like any unlisted code, gets the default text; for example, "444444" gives
     * the re-login text.
     */
    public String getError() {
        // 没有错误码时走默认提示
        switch (error_code == null ? "" : error_code) {
            case "-400":
                errorToShow = "网络异常，请稍后再试！";
                break;

            case "-100200903":
                errorToShow = "验证码不正确";
                break;
            //登录退出token
            case ERROR_CODE_NULL_TOKEN:
                errorToShow = "请重新登录";
                break;
            case ERROR_CODE_EXPIRED_TOKEN:
                errorToShow ="请重新登录";
                break;
            //登录

            case "-110000703":
                errorToShow = "用户不存在";
                break;
            case "-110000705":
                errorToShow = "密码多次错误，请3个小时后再试或找回密码。";
                break;
            case "-110000704":
                errorToShow = "用户名或密码错误";
                break;
            case "-110005303":
                errorToShow = "该用户已被注册!";
                break;
            case "-110002804":
                errorToShow = "交易密码错误";
                break;
            case "-110006203":
                errorToShow = "手势密码错误";
                break;
            case "-110005801":
                errorToShow = "该身份信息已绑定其他注册手机号，若之前已注册过【示例应用】，请使用原手机号进行登录。";
                break;
            //运营商
            case "-301200201":
                errorToShow = "获取手机运营商信息失败!";
                break;
            case "-301200203":
                errorToShow = "该用户手机号已经认证过";
                break;
            case "-301200204":
                errorToShow = "无用户数据";
                break;
            default:
                errorToShow = "功能异常，请稍后再试。";
        }
        return errorToShow;
    }

    /**
     * Requires a non-null error_code, since switching on a null String throws
     * NullPointerException. It overwrites error with a fixed text for every code, so the
     * getBaseError call returns that text and never reaches the resource lookup.
     */
    public String getErrorWithLoginFilter() {
        switch (error_code) {
            case "-110000704":
                error = "用户名或密码错误";
                break;
            case "-110000703":
                error = "用户不存在";
                break;
            default:
                error = "功能异常，请稍后再试。";
        }
        return getBaseError();
    }


    public String getErrorWithBankCardAdd() {

        switch (error_code) {
            case "-110009408":
                errorToShow = "银行卡绑定失败";
                break;//绑卡失败
            case "-110009406":
                errorToShow = "此提现银行卡已存在";
                break;
            case "-110009407":
                errorToShow = "此还款银行卡已存在";
                break;
            case "-110009411":
                errorToShow = "所填手机号与银行预留手机号不一致，请检查后重试";
                break;
            default:
                errorToShow = "功能异常，请稍后再试。";
                break;
        }
        return errorToShow;
    }

    /**
     * Unlisted codes, including ones unrelated to withdrawal, get the timeout text here rather
     * than a generic one.
     */
    public String getErrorWithdrawFinal() {
        switch (error_code) {
            case "-87":
                errorToShow = "短信码错误，请重新输入！";
                break;
            case "-90":
                errorToShow = "验证码输入有误，请重新输入！";
                break;
            case "-91":
                errorToShow = "规则引擎调用失败";
                break;
            case "-95":
                errorToShow = "系统错误，请再次提交申请";
                break;
            case "-96":
                errorToShow = "银行卡信息错误";
                break;
            case "-97":
                errorToShow = "系统错误，请再次提交申请";
                break;
            case "-98":
                errorToShow = "网络错误，请重新申请";
                break;
            case "-99":
                errorToShow = "系统错误，请再次提交申请";
                break;
            default:
                errorToShow = "连接超时，请重试。";
        }
        return errorToShow;
    }


    /**
     * Returns error when it is non-empty. Otherwise it looks up a string resource named "code"
     * plus the code; for example, code "-87" gives the name "code-87".
     */
    public String getBaseError() {
        String errorMsg;
        if (TextUtils.isEmpty(error)) {
            // 按错误码查找名为 "code<错误码>" 的字符串资源
            String errorName = "code" + error_code;
            Context context = BaseApplication.getInstance();
            Resources resources = context.getResources();
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException. The catch turns that into the generic unknown-code text
            // followed by the raw code.
            int resId = resources.getIdentifier(errorName, "string",
                    context.getPackageName());
            try {
                errorMsg = context.getString(resId);
            } catch (Resources.NotFoundException ne) {
                errorMsg = context.getString(R.string.unknown_error_error_code) + error_code;
            }
        } else {
            errorMsg = error;
        }
        return errorMsg;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    /**
     * Uses a local variable, so unlike the other mappers it leaves errorToShow unchanged. Only one
     * code has its own text.
     */
    public String bindBankCardError() {
        String error = "";
        switch (error_code) {
            case "-110001511":
                error = "该银行卡已存在请更换";
                break;
            default:
                error = "添加银行卡失败";
                break;
        }
        return error;
    }
}
