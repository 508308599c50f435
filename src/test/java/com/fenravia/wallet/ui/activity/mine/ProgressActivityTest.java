/*
 * Logs a stage-3 user in through the real login screen, then opens the progress screen from the
 * mine tab and checks its rows. The finished trade-password step shows its finish icon and starts
 * nothing. The unfinished information step opens authentication.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.Activity.mine.ProgressActivity;
import com.fenravia.wallet.ui.activity.LoginActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProgressActivityTest extends AppTest {

    @Test
    public void theProgressShowsTheFinishedStepsAndOpensTheNextOnes() {
        // Logged in at stage 3: trade password set, information not yet.
        state().addUser("13700005601", "abc123").authProgress = "3";
        LoginActivity login = LoginActivityTest.logIn("13700005601", "abc123");
        waitUntil("login", login::isFinishing);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen shows a notice dialog on start. It is awaited and dismissed so that the
        // tab below can be clicked.
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click((View) viewWithText(home, "我的").getParent());
        click(home.findViewById(R.id.item_progress));
        // The intent is read at once, without waiting, so the row click is expected to start the
        // progress screen before it returns.
        Intent opened = shadowOf(home).getNextStartedActivity();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, opened).setup().get();

        // The rows are reached through the parent of the nickname row. The title checks below
        // confirm that positions 2 and 3 are the trade-password row and the information row.
        ViewGroup rows = (ViewGroup) progress.findViewById(R.id.nickname_layout).getParent();
        View tradePassword = rows.getChildAt(2);
        View information = rows.getChildAt(3);
        assertEquals("设置交易密码", ((TextView) tradePassword.findViewById(R.id.mine_item_title)).getText().toString());
        assertEquals("完善信息", ((TextView) information.findViewById(R.id.mine_item_title)).getText().toString());
        assertEquals(View.VISIBLE, tradePassword.findViewById(R.id.finish_icon).getVisibility());
        assertEquals(View.GONE, information.findViewById(R.id.finish_icon).getVisibility());
        click(tradePassword);
        // getNextStartedActivity returns null when nothing was started, so this assertion holds
        // only if the finished row starts no screen at all.
        assertNull("a finished step opens nothing", shadowOf(progress).getNextStartedActivity());
        click(information);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }
}
