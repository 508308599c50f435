/*
 * Checks where the reset success screen goes when its countdown ends, once for each value of the
 * static AppConstants.resetFromSafeSetting flag: the login screen when it is false and the safety
 * settings when it is true.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.mine.SafeSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ResetPswSucActivityTest extends AppTest {

    /**
     * The static flag is set before the screen is built, since it decides the target. 1.5 s in,
     * the label ends in "2S)"; 3 s more, 4.5 s in all, the screen has finished and started its
     * target, whose class name is returned.
     */
    private static String countDownTo(boolean fromSafeSettings) {
        AppConstants.resetFromSafeSetting = fromSafeSettings;
        ResetPswSucActivity activity = Robolectric.buildActivity(ResetPswSucActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(((TextView) activity.findViewById(R.id.tv_success)).getText().toString().endsWith("2S)"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCountdownLeadsToLoginOrBackToTheSafeSettings() {
        assertEquals(LoginActivity.class.getName(), countDownTo(false));
        assertEquals(SafeSettingActivity.class.getName(), countDownTo(true));
    }
}
