/*
 * Tests the login screen against the server. An empty field is refused locally. A wrong password
 * shows the server's error and saves no token. The right password saves the token, customer id,
 * phone and real name before the screen finishes, and account state "1" is saved too. The tests
 * also cover the password row's show, hide and clear buttons, and where back leads depending on
 * the isFromMain extra. The last test checks that the header of the home screen's mine tab opens
 * login with that extra set.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.config.AppConfig;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class LoginActivityTest extends AppTest {

    static EditText field(android.app.Activity activity, int container) {
        // Each input row is a container holding an EditText with the shared id input, so the
        // container is found first and the input is looked up inside it.
        return (EditText) activity.findViewById(container).findViewById(R.id.input);
    }

    /** Opens the login screen, types the phone and password and taps 登录. */
    public static LoginActivity logIn(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        field(activity, R.id.phoneContainer).setText(phone);
        field(activity, R.id.passwordContainer).setText(password);
        // click drains the main looper, but the server's reply arrives on another thread, so tests
        // that expect a reply still wait for it afterwards.
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void anEmptyFieldIsRefused() {
        LoginActivity activity = logIn("13900000401", "");
        // This is checked right after the click with no wait, because the refusal comes before any
        // request is sent.
        assertEquals("手机号或者密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        state().addUser("13900000402", "abc123");
        LoginActivity activity = logIn("13900000402", "abc999");
        waitUntil("error", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no token is stored, and getToken gives the empty string. The screen
        // also stays open for another try.
        assertEquals("", PrefUtils.getToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRightPasswordLogsInLoadsTheUserAndReturns() {
        State.User user = state().addUser("13900000403", "abc123");
        user.name = "张三";
        LoginActivity activity = logIn("13900000403", "abc123");
        waitUntil("login", activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The expected token is the one the server issued to this user during this login.
        assertEquals(user.token, PrefUtils.getToken());
        assertEquals(user.customerId, PrefUtils.getCustomerId());
        assertEquals("13900000403", PrefUtils.getPhoneNum());
        assertEquals("张三", PrefUtils.get(AppConfig.KEY_REAL_NAME, ""));
    }

    @Test
    public void anAccountInState1IsAskedForAgainBeforeTheLoginEnds() {
        State.User user = state().addUser("13900000404", "abc123");
        user.accountState = "1";
        LoginActivity activity = logIn("13900000404", "abc123");
        waitUntil("login", activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Account state "1" from the server ends up saved under the account state key, and the
        // login still finishes with the success toast.
        assertEquals("1", PrefUtils.get(AppConfig.accountStateKey, ""));
    }

    @Test
    public void thePasswordShowsHidesAndClears() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = field(activity, R.id.passwordContainer);
        View row = activity.findViewById(R.id.passwordContainer);
        View clear = row.findViewById(R.id.clear);
        password.setText("abc123");
        // The action button switches the field between password masking and plain text, so two
        // clicks bring masking back. The clear button is visible while there is text and is hidden
        // once it empties the field.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(row.findViewById(R.id.action));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(row.findViewById(R.id.action));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(clear.isShown());
        click(clear);
        assertEquals("", password.getText().toString());
        assertFalse(clear.isShown());
    }

    @Test
    public void backGoesHomeUnlessOpenedFromThere() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Opened without isFromMain, back starts the home screen with CLEAR_TOP set. Opened with
        // it, back only finishes the screen.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Intent fromMain = new Intent().putExtra("isFromMain", true);
        LoginActivity opened = Robolectric.buildActivity(LoginActivity.class, fromMain).setup().get();
        opened.onBackPressed();
        assertTrue(opened.isFinishing());
    }

    @Test
    public void theMineTabHeaderOpensLoginWhenLoggedOut() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click goes to the parent of the tab label, the tab's indicator view. It switches
        // tabs only because the RealTabHost shadow lets the real TabWidget handle the tap.
        click((View) viewWithText(home, "我的").getParent());
        click(viewWithText(home, "登录/注册"));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isFromMain", false));
    }
}
