/*
 * Runs the registration-code screen from an intent that carries the phone number and password. The
 * screen masks the number in its prompt, starts a resend countdown during which the counter is not
 * clickable, and keeps commit disabled until a code is typed. The correct code is read from the
 * server state for this phone and the "register" purpose. Committing registers with the passed
 * password and leads to login.
 */
package com.fenravia.wallet.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterCodeActivityTest extends AppTest {

    @Test
    public void theTextedCodeCountsDownAndRegistersInOneStep() {
        String phone = "13900000421";
        Intent intent = new Intent().putExtra("phoneNum", phone).putExtra("password", "mvp123");
        RegisterCodeActivity activity = Robolectric.buildActivity(RegisterCodeActivity.class, intent).setup().get();
        assertNotNull(viewWithText(activity, "请输入手机139****0421收到的验证码"));
        TextView counter = (TextView) activity.findViewById(R.id.tv_counter);
        // The countdown starts on its own, so the test waits for the counter text to change, then
        // checks it cannot be tapped meanwhile.
        waitUntil("countdown", () -> counter.getText().toString().startsWith("重新获取("));
        assertFalse(counter.isClickable());

        Button commit = (Button) activity.findViewById(R.id.btn_commit);
        assertFalse(commit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_validate_code)).setText(state().smsCode(phone, "register"));
        assertTrue(commit.isEnabled());
        click(commit);
        waitUntil("registered", activity::isFinishing);
        // The password stored on the server is the one from the intent, so registering takes no
        // separate password step.
        assertEquals("mvp123", state().byPhone(phone).password);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
