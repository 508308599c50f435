package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenravia.wallet.JobTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.Activity.mine.ProgressActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ProgressActivityTest extends JobTest {

    @Test
    public void theProgressShowsTheFinishedStepsAndOpensTheNextOnes() {
        loggedIn("13700005601");
        PrefUtils.put(AppConstants.identifyProgressKey, "1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click((View) viewWithText(home, "我的").getParent());
        click(home.findViewById(R.id.item_progress));
        Intent opened = shadowOf(home).getNextStartedActivity();
        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, opened).setup().get();

        assertEquals(View.VISIBLE, progress.findViewById(R.id.nickname_layout).findViewById(R.id.finish_icon).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.bond_layout).findViewById(R.id.finish_icon).getVisibility());
        click(progress.findViewById(R.id.nickname_layout));
        assertNull("a finished step opens nothing", shadowOf(progress).getNextStartedActivity());
        click(progress.findViewById(R.id.bond_layout));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }
}
