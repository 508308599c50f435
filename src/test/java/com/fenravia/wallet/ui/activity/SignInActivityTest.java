/*
 * Tests the weekly sign-in calendar: one sign-in per calendar week, sent with the device location
 * and raising the credit score by 5; a tip dialog and no request when there is no location; and
 * the menu path to the credit score screen. The location is read from the wallet.location system
 * property, which a test sets and the @After method clears. todaysWeek works out which calendar
 * row the screen should enable today, and openSignIn waits until the month's records have loaded
 * before any button is read.
 */
package com.fenravia.wallet.ui.activity;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.State;

public class SignInActivityTest extends AppTest {

    /**
     * One button per calendar row; six rows are enough for any month in a Sunday-first grid.
     */
    private static final int[] WEEK_BUTTONS = {R.id.btn_sign_in_one, R.id.btn_sign_in_two, R.id.btn_sign_in_three,
            R.id.btn_sign_in_four, R.id.btn_sign_in_five, R.id.btn_sign_in_six};

    /**
     * System properties are shared across the JVM, so the place is cleared after every test,
     * including a failed one.
     */
    @After
    public void forgetThePlace() {
        System.clearProperty("wallet.location");
    }

    /** The calendar row of today: weeks start on Sunday. */
    private static int todaysWeek() {
        LocalDate today = LocalDate.now();
        // getValue() runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0, which gives
        // the column of the 1st. For a month that starts on a Wednesday (3), day 15 gives (3 + 14)
        // / 7 = 2, the third row.
        return (today.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + today.getDayOfMonth() - 1) / 7;
    }

    private static SignInActivity openSignIn() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The cover view is gone once the records are in; buttons read before that would still
        // show their defaults.
        waitUntil("the month's records", () -> signIn.findViewById(R.id.cover_view).getVisibility() == View.GONE);
        return signIn;
    }

    private static Button week(SignInActivity signIn, int row) {
        return signIn.findViewById(WEEK_BUTTONS[row]);
    }

    private static String toastText() {
        // The toast uses a custom layout, so its text is read from the tv_toast view inside it.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void signsInOnceAWeekWhereTheUserStands() {
        // Latitude, longitude and street address, separated by commas; the address is what should
        // be stored with the sign-in.
        System.setProperty("wallet.location", "31.2304,121.4737,上海市黄浦区人民大道200号");
        State.User user = loggedIn("13800006031");
        SignInActivity signIn = openSignIn();
        TextView score = signIn.findViewById(R.id.tv_credit_record);
        waitUntil("the score", () -> "600".contentEquals(score.getText()));
        int row = todaysWeek();
        // For a new user, every earlier row of the month shows as missed.
        for (int past = 0; past < row; past++) assertEquals("漏签", week(signIn, past).getText().toString());
        Button today = week(signIn, row);
        assertTrue(today.isClickable());

        click(today);
        waitUntil("the sign-in", () -> "已签".contentEquals(today.getText()));
        assertFalse(today.isClickable());
        assertEquals("签到成功，信用分+5", toastText());
        // 600 plus the 5 points for signing in.
        waitUntil("the new score", () -> "605".contentEquals(score.getText()));
        // The fourth field of the first stored sign-in must be the address part of the property.
        assertEquals("上海市黄浦区人民大道200号", user.signIns.get(0)[3]);

        // a screen left before the place is known is told nothing more
        ActivityController<SignInActivity> left = Robolectric.buildActivity(SignInActivity.class).create().start().resume();
        // The screen is destroyed before the looper runs, so any location result that was posted
        // for it arrives after it is gone.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(left.get().detailAddress);

        // A fresh screen reads the sign-in back from the server, so today's row stays signed and
        // can't be tapped.
        SignInActivity again = openSignIn();
        assertEquals("已签", week(again, row).getText().toString());
        assertFalse(week(again, row).isClickable());
    }

    @Test
    public void withoutALocationNothingIsSent() {
        State.User user = loggedIn("13800006032");
        SignInActivity signIn = openSignIn();
        int row = todaysWeek();
        click(week(signIn, row));
        // No property is set, so no location is found and the screen shows this tip instead of
        // sending anything.
        String tip = "获取地理位置失败，请在手机管家-权限管理 内允许蜗牛钱包访问地理位置信息";
        assertTrue(dialogWithText(tip) != null);
        // Tapping the dialog's OK button must close the tip.
        click(dialogWithText("好的"));
        assertNull(dialogWithText(tip));
        assertTrue(user.signIns.isEmpty());

        // a later week of this month, if there is one, can't be signed yet
        if (row < 5 && week(signIn, row + 1).getVisibility() == View.VISIBLE) {
            // The guard above keeps row + 1 within the six buttons and skips a row that is hidden
            // because the month ends sooner; a tap on a future week only gets a toast.
            click(week(signIn, row + 1));
            assertEquals("一周只需签到一次，不能对未来的日子进行签到。", toastText());
        }
    }

    @Test
    public void theMenuLeadsToTheCreditScore() {
        loggedIn("13800006033");
        SignInActivity signIn = openSignIn();
        // The menu item is clicked through the shadow, without opening the toolbar.
        shadowOf(signIn).clickMenuItem(R.id.menuitem_snail_credit);
        assertEquals(PromoteEduActivity.class.getName(), started(signIn).getComponent().getClassName());
    }
}
