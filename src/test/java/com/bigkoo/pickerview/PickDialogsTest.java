/*
 * Drives the two-wheel and date picker dialogs in a Robolectric activity and checks what their
 * listeners receive when the dismiss button confirms. The results are the selected indexes, a date
 * fitted to the chosen month, or the long-term choice instead of a date. picked and longPicks
 * start empty in each test, because JUnit makes a new instance per test.
 */
package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.bigkoo.pickerview.lib.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

/** The two-wheel and the date dialogs, used as the README shows. */
@RunWith(RobolectricTestRunner.class)
public class PickDialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String picked;
    private int longPicks;

    @Test
    public void theDoubleDialogReportsBothWheels() {
        DoublePickDialog dialog = new DoublePickDialog(activity,
                new ArrayWheelAdapter<>(new ArrayList<>(Arrays.asList("3个月", "6个月", "12个月"))),
                new ArrayWheelAdapter<>(new ArrayList<>(Arrays.asList("等额本息", "先息后本"))));
        dialog.setOptionSelectListener((left, right) -> picked = left + "," + right);
        // Item 2 is "12个月" and item 1 is "先息后本"; the listener gets indexes, not texts, so it
        // reports "2,1".
        dialog.setCurrentItem(2, 1);
        dialog.show();
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertEquals("2,1", picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTimeDialogReportsTheChosenDateAndKeepsTheDayInTheMonth() throws Exception {
        TimeDialog dialog = new TimeDialog(activity, TimeDialog.Type.YEAR_MONTH_DAY);
        dialog.setOnTimeSelectListener(date -> picked = format.format(date));
        dialog.setRange(2000, 2040);
        dialog.setTime(format.parse("2023-01-31 08:05"));
        dialog.show();
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(1);
        dialog.findViewById(R.id.btn_dismiss).performClick();
        assertEquals("2023-02-28 08:05", picked);
    }

    @Test
    public void theLongTermChoiceIsReportedInsteadOfADate() {
        TimeDialog dialog = new TimeDialog(activity, TimeDialog.Type.YEAR_MONTH_DAY);
        dialog.setOnTimeSelectListener(date -> picked = format.format(date));
        dialog.setOnLongSelectListener(() -> longPicks++);
        dialog.show();
        dialog.rbLong.performClick();
        dialog.findViewById(R.id.btn_dismiss).performClick();
        // Clicking the long-term button and then confirming add up to two calls to the long-term
        // listener, and the date listener never runs.
        assertEquals(2, longPicks);
        assertNull(picked);
    }

    @Test
    public void withOnlyATimeListenerTheLongTermChoiceJustCloses() {
        TimeDialog dialog = new TimeDialog(activity, TimeDialog.Type.YEAR_MONTH_DAY);
        dialog.setOnTimeSelectListener(date -> picked = format.format(date));
        dialog.show();
        dialog.rbLong.performClick();
        dialog.findViewById(R.id.btn_dismiss).performClick();
        // With no long-term listener set, the long-term choice still holds back the date, and
        // confirming closes the dialog.
        assertNull(picked);
        assertFalse(dialog.isShowing());
    }
}
