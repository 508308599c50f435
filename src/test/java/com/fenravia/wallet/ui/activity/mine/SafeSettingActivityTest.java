/*
 * Tests the safety-settings rows that first ask for a texted code in a dialog showing the masked
 * phone. The reset test sends a wrong code and checks that the dialog stays open. It then cancels,
 * reopens the dialog, enters the code the stub issued, and follows the confirm and success screens
 * until the stub user's password has changed. The static resetFromSafeSetting flag is cleared
 * first, because it outlives a single test, and is expected to be set once the code is accepted.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.ResetPswConfirmActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;
import com.fenravia.wallet.ui.activity.ResetPswSucActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class SafeSettingActivityTest extends MineTest {

    /**
     * Returns the latest dialog only when it contains the account view, which tells the code
     * dialog apart from any other dialog. Otherwise it returns null.
     */
    private static Dialog codeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.user_account) != null ? dialog : null;
    }

    @Test
    public void theLoginPasswordIsResetWithATextedCodeAndTheResetEndsInTheSafeSettings() {
        State.User user = loggedIn("13700009011");
        AppConstants.resetFromSafeSetting = false;
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        click(safe.findViewById(R.id.account_settings_reset_login_pswd));
        waitUntil("code dialog", () -> codeDialog() != null);
        Dialog dialog = codeDialog();
        assertNotNull(viewWithText(dialog.getWindow().getDecorView(), "137****9011"));
        EditText code = (EditText) dialog.findViewById(R.id.verify_input);
        code.setText("000000");
        click(dialog.findViewById(R.id.confirm_alert));
        waitUntil("wrong code", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the dialog open for another try. Only cancel closes it.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.cancel_alert));
        assertFalse(dialog.isShowing());

        click(safe.findViewById(R.id.account_settings_reset_login_pswd));
        // The same dialog object is shown again, so the code field found earlier is reused.
        waitUntil("second code", () -> dialog.isShowing());
        // Reads the code the stub issued to this phone for the login-password purpose, so the
        // confirm step succeeds.
        code.setText(state().smsCode(user.phone, "loginpwd"));
        click(dialog.findViewById(R.id.confirm_alert));
        Intent confirmStep = next(safe, ResetPswConfirmActivity.class);
        assertFalse(dialog.isShowing());
        assertEquals(user.phone, confirmStep.getStringExtra("phoneNum"));
        assertTrue(AppConstants.resetFromSafeSetting);

        ResetPswConfirmActivity confirm = Robolectric.buildActivity(ResetPswConfirmActivity.class, confirmStep).setup().get();
        ((EditText) confirm.findViewById(R.id.ll_reg_password).findViewById(R.id.et_input_text)).setText("new789");
        ((EditText) confirm.findViewById(R.id.ll_confirm_password).findViewById(R.id.et_input_text)).setText("new789");
        click(confirm.findViewById(R.id.bt_submit));
        next(confirm, ResetPswSucActivity.class);
        // Typing the same new password in both fields and submitting changes the stub user's
        // password.
        assertEquals("new789", user.password);
    }

    @Test
    public void theIdentityRowAsksForTheCode() {
        loggedIn("13700009012");
        SafeSettingActivity safe = Robolectric.buildActivity(SafeSettingActivity.class).setup().get();
        click(safe.findViewById(R.id.account_settings_identity_verify));
        // Unlike the reset row, this row is not awaited: the code dialog is expected to be showing
        // right after the click.
        assertNotNull(viewWithText(codeDialog().getWindow().getDecorView(), "137****9012"));
    }
}
