package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenravia.wallet.AppTest;

import org.robolectric.Robolectric;

/**
 * Helpers of the mine screens' tests: the screen an activity opens next, opened as the app does.
 */
abstract class MineTest extends AppTest {

    static Intent next(Activity activity, Class<?> screen) {
        waitUntil(screen.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <A extends Activity> A open(Activity from, Class<A> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }
}
