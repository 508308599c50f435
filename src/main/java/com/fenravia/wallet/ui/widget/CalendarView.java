/*
 * Draws this month's grid on a canvas split into 7 equal rows and 7 equal columns: row 0 holds the
 * weekday names and the week rows start at row 1. The month is fixed when the view is built, from
 * the device clock and the default calendar. getTodayIndex, getDateDayTotal and setIsDrawCellBg
 * share one cell numbering: grid row = cell / 7 + 1, column = cell % 7.
 */
package com.fenravia.wallet.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The check-in calendar of this month: a row of weekday names, then the days in week rows from
 * Sunday (28, 35 or 42 cells, cell 0 the first Sunday). Today's number is drawn in orange, and the
 * cell ranges given to setIsDrawCellBg (startPosition to endPosition) are filled.
 */
public class CalendarView extends View {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar today = Calendar.getInstance();
    /** The cells before the 1st. */
    private final int startIndex;
    private final int daysInMonth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Map<String, Integer>> filledRanges = new ArrayList<>();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so the offset is 0 to 6; a month starting on a Wednesday
        // gives 3.
        startIndex = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = today.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getCurStartIndex() {
        return startIndex;
    }

    public int getMonth() {
        // Calendar.MONTH starts at 0, so January becomes 1.
        return today.get(Calendar.MONTH) + 1;
    }

    public String getMonthNum() {
        return String.valueOf(getMonth());
    }

    /** yyyyMM */
    public String getYearAndmonth() {
        // The month is padded to two digits; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d%02d", today.get(Calendar.YEAR), getMonth());
    }

    public int getTodayIndex() {
        // With startIndex 3, day 10 is cell 12, drawn in grid row 2, column 5.
        return startIndex + today.get(Calendar.DAY_OF_MONTH) - 1;
    }

    public int getDateDayTotal() {
        // Rounds the used cells up to whole weeks: startIndex 3 and 31 days give (3 + 31 + 6) / 7
        // * 7 = 35.
        return (startIndex + daysInMonth + 6) / 7 * 7;
    }

    public void setIsDrawCellBg(List<Map<String, Integer>> ranges) {
        // Each map must hold both "startPosition" and "endPosition"; both ends of a range are
        // filled.
        filledRanges = ranges;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / 7f;
        paint.setColor(0xFFFFE3CC);
        // Fills are drawn first so the numbers land on top of them.
        for (Map<String, Integer> range : filledRanges) {
            for (int cell = range.get("startPosition"); cell <= range.get("endPosition"); cell++) {
                float left = cell % 7 * cellWidth;
                float top = (cell / 7 + 1) * rowHeight;
                canvas.drawRect(left, top, left + cellWidth, top + rowHeight, paint);
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(rowHeight * 0.4f);
        // Each text sits on a baseline 0.65 of a row below its row's top, with a size of 0.4 of a
        // row.
        float baseline = rowHeight * 0.65f;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) canvas.drawText(WEEKDAYS[i], (i + 0.5f) * cellWidth, baseline, paint);
        for (int day = 1; day <= daysInMonth; day++) {
            int cell = startIndex + day - 1;
            // Only the cell equal to today's index gets the orange colour.
            paint.setColor(cell == getTodayIndex() ? 0xFFFF7A1F : 0xFF333333);
            canvas.drawText(String.valueOf(day), (cell % 7 + 0.5f) * cellWidth, (cell / 7 + 1) * rowHeight + baseline, paint);
        }
    }
}
