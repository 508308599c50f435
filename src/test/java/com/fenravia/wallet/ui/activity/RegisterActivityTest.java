/*
 * Tests registration: the first screen's local checks on phone and password, a server refusal for
 * a phone that is taken, the privacy and agreement links, and a full run from phone and password
 * through the texted code to a login with the new password. fillIn builds a fresh RegisterActivity
 * for every attempt, so each result is read from the latest toast or started intent right after
 * the call. The code screen is recreated to show that a rotation keeps the screen working, and the
 * resend countdown is driven by advancing the main looper's clock.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.RegisterActivity;
import com.fenravia.wallet.ui.Activity.RegisterCodeActivity;
import com.fenravia.wallet.ui.Activity.ServiceActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterActivityTest extends AppTest {

    /**
     * Every row layout uses the same inner id, et_input_text, so the field is looked up inside the
     * given row; the password reset tests reach the same rows on their screens through this
     * method.
     */
    static EditText input(android.app.Activity activity, int row) {
        return (EditText) activity.findViewById(row).findViewById(R.id.et_input_text);
    }

    /**
     * Builds a new screen for each call and taps continue; the caller checks the toast or the
     * started intent.
     */
    private static RegisterActivity fillIn(String phone, String password) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        input(activity, R.id.ll_regis_phone).setText(phone);
        input(activity, R.id.ll_reg_password).setText(password);
        click(activity.findViewById(R.id.bt_continue));
        return activity;
    }

    @Test
    public void thePhoneAndPasswordAreCheckedInOrder() {
        // Each attempt breaks one rule while passing the earlier ones, so the toasts show the
        // order of the checks: an empty field, then phone format, then a length of 6 to 12
        // ("abc12" has 5), then letters and digits only ("abc_123" has an underscore).
        fillIn("", "abc123");
        assertEquals("手机号码或者密码不能为空", ShadowToast.getTextOfLatestToast());
        fillIn("1390000", "abc123");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        fillIn("13900000411", "abc12");
        assertEquals("密码长度需在6-12位", ShadowToast.getTextOfLatestToast());
        RegisterActivity activity = fillIn("13900000411", "abc_123");
        assertEquals("密码只能以数字或字母组成", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts may leave the first screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRegisteredPhoneGetsTheServersError() {
        // The phone already exists in the server state, so the local checks pass and the refusal
        // only comes with the server's reply.
        state().addUser("13900000412", "abc123");
        fillIn("13900000412", "abc123");
        waitUntil("error", () -> "该用户已被注册!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theAgreementAndPolicyOpenInServiceActivity() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(activity.findViewById(R.id.tv_privacy_policy));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApiUrls.PRIVACY_POLICY_URL, page.getStringExtra("url"));
        // The intent that was started is fed to ServiceActivity to show that the screen titles the
        // page and loads the passed URL in its web view.
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, page).setup().get();
        assertNotNull(viewWithText(service, "隐私政策"));
        WebView webView = (WebView) service.findViewById(R.id.wv_service);
        assertEquals(ApiUrls.PRIVACY_POLICY_URL, shadowOf(webView).getLastLoadedUrl());

        click(activity.findViewById(R.id.tv_service_agreement));
        assertEquals(ApiUrls.SERVICE_AGREEMENT_URL, shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aNewUserRegistersWithTheTextedCodeAndThenLogsIn() {
        String phone = "13900000413";
        RegisterActivity register = fillIn(phone, "new123");
        // The code screen is started only after the server replies, so the test waits for the
        // intent.
        waitUntil("code step", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent codeStep = shadowOf(register).getNextStartedActivity();
        ActivityController<RegisterCodeActivity> codeScreen = Robolectric.buildActivity(RegisterCodeActivity.class, codeStep).setup();
        // The texted code is read from the server state under the register purpose once it exists.
        waitUntil("code", () -> state().smsCode(phone, "register") != null);
        String texted = state().smsCode(phone, "register");
        // recreate() swaps in a new instance, as a rotation would; the hint must still show the
        // phone with its middle four digits masked, 13900000413 becoming 139****0413.
        RegisterCodeActivity activity = codeScreen.recreate().get();
        assertNotNull(viewWithText(activity, "请输入手机139****0413收到的验证码"));

        EditText code = (EditText) activity.findViewById(R.id.rl_regis_verify_code).findViewById(R.id.et_input_text);
        code.setText("12345");
        click(activity.findViewById(R.id.tv_verify_next));
        waitUntil("wrong code", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("a rotation sends no new code", texted, state().smsCode(phone, "register"));

        TextView resend = (TextView) activity.findViewById(R.id.tv_get_captcha);
        // 30 s in, the resend label is still counting down and can't be tapped; 31 s more, 61 s in
        // all, it is back to its normal text, so the countdown ends after more than 30 and at most
        // 61 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(resend.isClickable());
        assertTrue(resend.getText().toString().startsWith("重新获取("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", resend.getText().toString());
        click(resend);
        // A resend must replace the stored code, so the wait ends when the code differs from the
        // first one.
        waitUntil("new code", () -> !texted.equals(state().smsCode(phone, "register")));
        code.setText(state().smsCode(phone, "register"));
        click(activity.findViewById(R.id.tv_verify_next));
        waitUntil("registered", activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the code screen and starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The new account must log in with its password and leave a token behind.
        LoginActivity login = LoginActivityTest.logIn(phone, "new123");
        waitUntil("login", login::isFinishing);
        assertNotEquals("", PrefUtils.getToken());
    }
}
