/*
 * Tests the forgotten-password flow across its screens: phone entry, texted code, new password
 * with confirmation and the success screen, then logs in to check that the server refuses the old
 * password and accepts the new one. Robolectric does not launch started activities, so each screen
 * is built by hand from the intent the previous one started. nextScreen waits for that intent,
 * because the screens move on only after a server reply.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.ResetPswActivity;
import com.fenravia.wallet.ui.Activity.ResetPswCodeActivity;
import com.fenravia.wallet.ui.Activity.ResetPswConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ResetPswActivityTest extends AppTest {

    /**
     * Builds a fresh phone screen for each call and taps reset; callers read the toast or the next
     * intent.
     */
    private static ResetPswActivity submitPhone(String phone) {
        ResetPswActivity activity = Robolectric.buildActivity(ResetPswActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_input_text)).setText(phone);
        click(activity.findViewById(R.id.bt_reset));
        return activity;
    }

    private static Intent nextScreen(Activity activity) {
        // peek leaves the intent queued so that the get below can take it.
        waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thePhoneMustBeAUsersPhone() {
        // Empty and malformed phones are refused locally at once, while a well-formed phone with
        // no user behind it is refused only after the server replies, hence the wait.
        submitPhone("");
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        submitPhone("1390000");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        submitPhone("13900000431");
        waitUntil("error", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLoginPasswordIsResetWithTheTextedCode() {
        String phone = "13900000432";
        state().addUser(phone, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        // The forgot link on the login screen must open the phone step.
        Intent first = shadowOf(login).getNextStartedActivity();
        assertEquals(ResetPswActivity.class.getName(), first.getComponent().getClassName());

        Intent codeStep = nextScreen(submitPhone(phone));
        ResetPswCodeActivity code = Robolectric.buildActivity(ResetPswCodeActivity.class, codeStep).setup().get();
        // The code screen shows the phone with its middle four digits masked.
        assertNotNull(viewWithText(code, "139****0432"));
        // Two seconds on, the resend countdown is running even though nothing was tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) code.findViewById(R.id.tv_get_captcha)).getText().toString().startsWith("重新获取("));
        // An empty code is refused locally.
        click(code.findViewById(R.id.bt_reset));
        assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) code.findViewById(R.id.et_input_text)).setText(state().smsCode(phone, "loginpwd"));
        click(code.findViewById(R.id.bt_reset));

        ResetPswConfirmActivity confirm = Robolectric.buildActivity(ResetPswConfirmActivity.class, nextScreen(code)).setup().get();
        // The confirm screen reuses the registration rows, so RegisterActivityTest.input reaches
        // its fields; the phone row must come filled from the intent.
        EditText password = RegisterActivityTest.input(confirm, R.id.ll_reg_password);
        EditText again = RegisterActivityTest.input(confirm, R.id.ll_confirm_password);
        assertEquals(phone, RegisterActivityTest.input(confirm, R.id.ll_regis_phone).getText().toString());
        password.setText("new456");
        // A one-character difference is enough to get the mismatch toast.
        again.setText("new457");
        click(confirm.findViewById(R.id.bt_submit));
        assertEquals("新密码必须一致", ShadowToast.getTextOfLatestToast());
        again.setText("new456");
        click(confirm.findViewById(R.id.bt_submit));
        // Success starts ResetPswSucActivity, which lives in this package rather than in
        // ui.Activity.
        assertEquals("com.fenravia.wallet.ui.activity.ResetPswSucActivity", nextScreen(confirm).getComponent().getClassName());

        // The old password must now be refused by the server, and only the new one completes a
        // login.
        LoginActivityTest.logIn(phone, "old123");
        waitUntil("old refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        LoginActivity withNew = LoginActivityTest.logIn(phone, "new456");
        waitUntil("new accepted", withNew::isFinishing);
    }
}
