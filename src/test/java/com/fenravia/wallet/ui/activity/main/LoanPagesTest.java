/*
 * Checks that the fast-loan and house-loan pages each show a four-item tips grid containing a
 * page-specific tip and the page's own name.
 */
package com.fenravia.wallet.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.GridView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoanPagesTest extends AppTest {

    /**
     * Builds the page, requires exactly four adapter items and the given tip text, and returns the
     * activity so the caller can also check the page name.
     */
    private static Activity showsItsTips(Class<? extends Activity> page, String tip) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        GridView tips = activity.findViewById(R.id.gv_tips);
        assertEquals(4, tips.getAdapter().getCount());
        assertNotNull(viewWithText(activity, tip));
        return activity;
    }

    @Test
    public void theFastAndTheHouseLoanPagesShowTheirTips() {
        assertNotNull(viewWithText(showsItsTips(FastLoanActivity.class, "随借随还"), "快速贷"));
        assertNotNull(viewWithText(showsItsTips(HouseLoanActivity.class, "房产抵押"), "房屋贷"));
    }
}
