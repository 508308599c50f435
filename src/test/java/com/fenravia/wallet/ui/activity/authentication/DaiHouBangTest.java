/*
 * Robolectric tests for the operator phone authentication. DaiHouBangAuthActivity shows the user's
 * phone, waits for a session token from the stub, then submits the service password. On success it
 * opens DaiHouBangCaptchaAcitity, where the SMS code the stub sent for "operator" is entered, and
 * a new code can be requested after a 120 s countdown. A wrong service password only shows a
 * toast; a correct one may still lead to a request for a query password.
 */
package com.fenravia.wallet.ui.activity.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.activity.authentication.view.DaiHouBangAuthActivity;
import com.fenravia.wallet.ui.activity.authentication.view.DaiHouBangCaptchaAcitity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.State;

public class DaiHouBangTest extends AppTest {

    private DaiHouBangAuthActivity openAuth(State.User user) {
        DaiHouBangAuthActivity auth = Robolectric.buildActivity(DaiHouBangAuthActivity.class).setup().get();
        assertEquals(user.phone, ((TextView) auth.findViewById(R.id.tv_phone_num)).getText().toString());
        // The token is a private field read by reflection; submitting needs it, so the test waits
        // until it is non-null.
        waitUntil("token", () -> tokenOf(auth) != null);
        return auth;
    }

    /** The operator session the screen received (submitting needs it). */
    private static Object tokenOf(DaiHouBangAuthActivity auth) {
        try {
            Field token = DaiHouBangAuthActivity.class.getDeclaredField("token");
            token.setAccessible(true);
            return token.get(auth);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError so the test fails rather than
            // carrying on with no token.
            throw new AssertionError(e);
        }
    }

    private static Intent submit(DaiHouBangAuthActivity auth, String password) {
        ((EditText) auth.findViewById(R.id.et_psd)).setText(password);
        click(auth.findViewById(R.id.btn_check));
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign to a local variable.
        Intent[] next = new Intent[1];
        waitUntil("code screen", () -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null);
        return next[0];
    }

    /** After 120 s the code may be asked again; the operator texts a new one. */
    private static void resend(DaiHouBangCaptchaAcitity captcha, State.User user) {
        TextView countdown = (TextView) captcha.findViewById(R.id.tv_countdown);
        String first = state().smsCode(user.phone, "operator");
        // Idling 121 s, one second past the countdown, is what makes the text read 重新发送 and the
        // countdown clickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("重新发送", countdown.getText().toString());
        click(countdown);
        // The first wait ends when the stub holds a code different from the earlier one; the
        // second ends when the countdown restarts and stops being clickable.
        waitUntil("new code", () -> !first.equals(state().smsCode(user.phone, "operator")));
        waitUntil("countdown again", () -> !countdown.isClickable());
    }

    @Test
    public void theOperatorsSmsCodeAuthenticatesThePhone() {
        State.User user = loggedIn("13700005001");
        user.operatorPassword = "246810";
        Intent next = submit(openAuth(user), "246810");
        DaiHouBangCaptchaAcitity captcha = Robolectric.buildActivity(DaiHouBangCaptchaAcitity.class, next).setup().get();
        // The phone 13700005001 shows as 137****5001: the first three and last four digits are
        // kept and the middle four are masked.
        assertEquals("已向137****5001发送短信验证码", ((TextView) captcha.findViewById(R.id.tv_phone_num)).getText().toString());
        TextView countdown = (TextView) captcha.findViewById(R.id.tv_countdown);
        assertFalse(countdown.isClickable());

        resend(captcha, user);

        ((EditText) captcha.findViewById(R.id.et_captcha)).setText("000000".equals(state().smsCode(user.phone, "operator")) ? "111111" : "000000");
        click(captcha.findViewById(R.id.btn_confirm));
        // A wrong code is reported through the field's hint, and the stub user stays unverified.
        waitUntil("wrong code", () -> "请再次输入验证码".contentEquals(((EditText) captcha.findViewById(R.id.et_captcha)).getHint()));
        assertFalse(user.operatorVerified);

        // The test has the stub send a fresh code, then enters that code so the screen finishes
        // and marks the user verified.
        state().sendSms(user.phone, "operator");
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(state().smsCode(user.phone, "operator"));
        click(captcha.findViewById(R.id.btn_confirm));
        waitUntil("verified", captcha::isFinishing);
        assertTrue(user.operatorVerified);
    }

    @Test
    public void aWrongServicePasswordIsToldAndAQueryPasswordIsAskedFor() {
        State.User user = loggedIn("13700005002");
        user.operatorPassword = "135790";
        user.operatorQueryPassword = "8642";
        DaiHouBangAuthActivity auth = openAuth(user);
        EditText password = (EditText) auth.findViewById(R.id.et_psd);
        password.setText("000000");
        click(auth.findViewById(R.id.btn_check));
        waitUntil("told", () -> "服务密码错误".equals(ShadowToast.getTextOfLatestToast()));
        password.setText("135790");
        click(auth.findViewById(R.id.btn_check));
        waitUntil("query password", () -> "请输入手机号的查询密码".contentEquals(password.getHint()));
        // No SMS has gone out yet, because the query password has not been given.
        assertEquals(null, state().smsCode(user.phone, "operator"));
        Intent next = submit(auth, "8642");
        assertEquals(DaiHouBangCaptchaAcitity.class.getName(), next.getComponent().getClassName());
        resend(Robolectric.buildActivity(DaiHouBangCaptchaAcitity.class, next).setup().get(), user);
    }
}
