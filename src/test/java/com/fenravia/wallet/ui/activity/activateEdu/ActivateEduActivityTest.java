/*
 * Robolectric tests for activating a credit line: ActivateEduActivity opens ChargeBackActivity,
 * whose confirm button stays off until the agreement in ChargeBackPdfActivity is scrolled to its
 * end and agreed. Confirming then opens BlackListWaitingBSActivity, which asks the stub server and
 * finishes with RESULT_OK. Each test sets up a stub-server user first and then reads that user's
 * fields to check what the screens sent. The static helpers `started`, `dialogWithText`,
 * `customer` and `agreeToTheChargeback` are imported by the other test classes in this package.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class ActivateEduActivityTest extends AppTest {

    /** The next screen the activity started, once a reply has led to it. */
    public static Intent started(Activity activity) {
        // Peeking does not consume the intent, so the wait can poll freely; the get that follows
        // consumes it, so a second call waits for the next started screen.
        waitUntil("a screen to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest dialog's view with the text, or null. */
    public static View dialogWithText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null both before any dialog has shown and after the latest one is dismissed, so
        // a polling wait keeps trying until the wanted text is on screen.
        return dialog == null || !dialog.isShowing() ? null : viewWithText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * The user gets authProgress "4" (the value AuthenticationActivityTest ends with) and a credit
     * amount, and the name and identity code are stored in prefs for the screens to read.
     */
    static State.User customer(String phone) {
        State.User user = loggedIn(phone);
        user.authProgress = "4";
        user.creditAmount = "8000";
        PrefUtils.put(AppConstants.customerNameKey, "张三");
        PrefUtils.put(AppConstants.identityCodeKey, "110101199001011234");
        return user;
    }

    /** Opens the agreement, scrolls its pages to the end (where agreeing becomes possible) and agrees. */
    static void agreeToTheChargeback(ChargeBackActivity chargeBack) {
        click(viewWithText(chargeBack, "《代扣授权协议》"));
        // Built from the intent the chargeback screen actually started, so it gets the same extras
        // the app would pass.
        ChargeBackPdfActivity pdf = Robolectric.buildActivity(ChargeBackPdfActivity.class, started(chargeBack)).setup().get();
        ScrollView pages = pdf.findViewById(R.id.pdfView);
        // The wait ends once the scroll view's child holds three page views; the delayed UI tasks
        // are then run so that work posted after loading finishes before the button state is
        // checked.
        waitUntil("the pages", () -> ((ViewGroup) pages.getChildAt(0)).getChildCount() == 3);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        View agree = pdf.findViewById(R.id.btn_agree);
        assertFalse(agree.isEnabled());
        // Scrolling by the child's full height reaches the bottom, and reaching it is what enables
        // agreeing.
        pages.scrollTo(0, pages.getChildAt(0).getHeight());
        assertTrue(agree.isEnabled());
        click(agree);
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void activatesTheFirstCreditLineAfterTheChargebackAgreement() {
        State.User user = customer("13800006001");
        ActivateEduActivity activate = Robolectric.buildActivity(ActivateEduActivity.class).setup().get();
        click(activate.findViewById(R.id.btn_activate));
        Intent toChargeBack = started(activate);
        assertEquals(ChargeBackActivity.class.getName(), toChargeBack.getComponent().getClassName());

        ChargeBackActivity chargeBack = Robolectric.buildActivity(ChargeBackActivity.class, toChargeBack).setup().get();
        View confirm = chargeBack.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        agreeToTheChargeback(chargeBack);
        assertTrue(confirm.isEnabled());
        click(confirm);
        Intent toBank = started(chargeBack);
        BlackListWaitingBSActivity bank = Robolectric.buildActivity(BlackListWaitingBSActivity.class, toBank).setup().get();
        // The bank screen queries the stub in the background, so the test polls until it finishes;
        // the stub user's status then reads "3".
        waitUntil("the activation", bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        assertEquals("3", user.activationStatus);

        // Results are fed back from the inside out: the chargeback screen finishes on OK, and then
        // the activate screen finishes and shows the success toast.
        shadowOf(chargeBack).receiveResult(toBank, Activity.RESULT_OK, null);
        assertTrue(chargeBack.isFinishing());
        shadowOf(activate).receiveResult(toChargeBack, Activity.RESULT_OK, null);
        assertTrue(activate.isFinishing());
        assertEquals("额度激活成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAuthenticationTheCreditLineIsNotActivated() {
        State.User user = customer("13800006002");
        // With progress "3" instead of "4", activating only shows the identity dialog: no screen
        // starts and the status stays "0".
        user.authProgress = "3";
        ActivateEduActivity activate = Robolectric.buildActivity(ActivateEduActivity.class).setup().get();
        click(activate.findViewById(R.id.btn_activate));
        waitUntil("the answer", () -> dialogWithText("请先完成身份认证") != null);
        assertNull(shadowOf(activate).getNextStartedActivity());
        assertEquals("0", user.activationStatus);
    }
}
