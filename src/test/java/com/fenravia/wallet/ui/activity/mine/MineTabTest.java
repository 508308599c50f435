/*
 * Checks that each of the four rows of the home screen's mine tab opens its own screen. The notice
 * dialog the home shows on start is dismissed first. The tab is chosen by clicking the parent view
 * of its label. The helper next consumes each started intent, so every check sees only the screen
 * its own click started.
 */
package com.fenravia.wallet.ui.activity.mine;

import android.view.View;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.AdviceActivity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.mine.AccountDetailActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineTabTest extends MineTest {

    @Test
    public void theMineTabOpensTheAccountTheSafeSettingsTheFeedbackAndAbout() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click((View) viewWithText(home, "我的").getParent());
        click(home.findViewById(R.id.item_information));
        next(home, AccountDetailActivity.class);
        click(home.findViewById(R.id.item_safe_setting));
        next(home, SafeSettingActivity.class);
        click(home.findViewById(R.id.item_advice));
        next(home, AdviceActivity.class);
        click(home.findViewById(R.id.item_about));
        next(home, com.fenravia.wallet.ui.activity.mine.AboutUsActivity.class);
    }
}
