/*
 * Covers drawing, saving and checking the gesture lock through real touch events on the pad view.
 * The draw helper turns a digit string into one stroke across the 3x3 grid, and tip reads the
 * status line that each screen updates after a stroke. Setting a gesture needs two matching
 * strokes. The saved gesture is compared with the server user's encrypted value, and unlocking
 * replaces the local token. The tests also cover the wrong-attempt limit, switching account, and a
 * server session that has gone.
 */
package com.fenravia.wallet.ui.activity.gesture_lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.Utils.crypto.CryptoUtils;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.gesture_lock.CheckoutGestureLockActivity;
import com.fenravia.wallet.ui.Activity.gesture_lock.SetGestureLockActivity;
import com.fenravia.wallet.ui.widget.GestureLockView;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class GestureLockTest extends AppTest {

    /** Draws through the points (1-9, row by row) in one stroke. */
    private static void draw(Activity activity, String points) {
        GestureLockView pad = (GestureLockView) activity.findViewById(R.id.gesturelock);
        // Each cell is a third of the pad's shorter side, so the grid is square. For a 900x600
        // pad, cell is 200.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // The square grid is centred horizontally but starts at the top. For the 900x600 example,
        // left is (900-600)/2 = 150.
        float left = (pad.getWidth() - 3 * cell) / 2;
        // The loop runs one step past the last point, so a stroke of n points sends n+1 events.
        // The string must not be empty.
        for (int i = 0; i <= points.length(); i++) {
            // The index is clamped so that the closing UP event reuses the last point. For "123",
            // the events are DOWN at 1, MOVE at 2, MOVE at 3, UP at 3.
            int point = points.charAt(Math.min(i, points.length() - 1)) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each touch lands on a cell centre. Point '5' is index 4, so column 1 and row 1,
            // giving (150+300, 300) = (450, 300) in the 900x600 example.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, left + cell * (point % 3 + 0.5f), cell * (point / 3 + 0.5f), 0));
        }
    }

    private static String tip(Activity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.tip)).getText().toString();
    }

    @Test
    public void aGestureDrawnTwiceTheSameIsKeptAndUnlocks() {
        State.User user = loggedIn("13900000441");
        SetGestureLockActivity set = Robolectric.buildActivity(SetGestureLockActivity.class).setup().get();
        draw(set, "123");
        // Three points are rejected. Four points are accepted and the screen asks for the same
        // stroke again, and a different second stroke starts the setting over.
        assertEquals("至少连接4个点，请重新绘制", tip(set));
        draw(set, "1235");
        assertEquals("请再次绘制手势密码", tip(set));
        draw(set, "1236");
        assertEquals("与上次绘制不一致，请重新绘制", tip(set));
        draw(set, "14789");
        draw(set, "14789");
        waitUntil("saved", set::isFinishing);
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // The server user holds the gesture as CryptoUtils.encrypt output, so it is compared in
        // that form, not as plain digits.
        assertEquals(CryptoUtils.encrypt("14789"), user.gesture);

        String oldToken = PrefUtils.getToken();
        CheckoutGestureLockActivity unlock = Robolectric.buildActivity(CheckoutGestureLockActivity.class).setup().get();
        // The unlock screen's tip shows the logged-in phone number in groups of three, four and
        // four digits.
        assertEquals("139 0000 0441", tip(unlock));
        draw(unlock, "14789");
        waitUntil("unlocked", unlock::isFinishing);
        // A correct gesture fetches a new session, so the saved token changes to the server user's
        // current token.
        assertNotEquals(oldToken, PrefUtils.getToken());
        assertEquals(user.token, PrefUtils.getToken());
    }

    @Test
    public void fiveWrongGesturesLeadToLogin() {
        loggedIn("13900000442").gesture = CryptoUtils.encrypt("1478");
        CheckoutGestureLockActivity unlock = Robolectric.buildActivity(CheckoutGestureLockActivity.class).setup().get();
        // Each of the first four misses leaves a count of 4, 3, 2 and then 1 in the tip. The fifth
        // miss finishes the screen and opens login with "reset" set to true.
        for (int left = 4; left > 0; left--) {
            draw(unlock, "3698");
            String expected = "密码错误，还可以输入" + left + "次";
            waitUntil("wrong gesture", () -> expected.equals(tip(unlock)));
        }
        draw(unlock, "3698");
        waitUntil("fifth wrong gesture", unlock::isFinishing);
        Intent login = shadowOf(unlock).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("reset", false));
    }

    @Test
    public void switchingAccountForgetsEverythingAndLogsIn() {
        loggedIn("13900000443");
        CheckoutGestureLockActivity unlock = Robolectric.buildActivity(CheckoutGestureLockActivity.class).setup().get();
        click(unlock.findViewById(R.id.tv_logout));
        // Switching account clears the saved token and phone to empty strings before login is
        // started.
        assertEquals("", PrefUtils.getToken());
        assertEquals("", PrefUtils.getPhoneNum());
        assertEquals(LoginActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLostSessionLogsOutAndLeadsToLogin() {
        State.User user = loggedIn("13900000444");
        // With no server token, saving the gesture is treated as a lost session. The screen clears
        // the local token and starts login but does not finish, while the server user keeps its
        // customerId.
        user.token = null;
        SetGestureLockActivity set = Robolectric.buildActivity(SetGestureLockActivity.class).setup().get();
        draw(set, "2589");
        draw(set, "2589");
        waitUntil("logged out", () -> PrefUtils.getToken().isEmpty());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(set.isFinishing());
        assertNotNull(user.customerId);
    }
}
