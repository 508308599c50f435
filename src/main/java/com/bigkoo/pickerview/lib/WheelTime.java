package com.bigkoo.pickerview.lib;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.TimeDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The date and time wheels of TimeDialog: year, month, day, hour and minute inside the given view, those of the
 * dialog's type shown. The day wheel follows the length of the chosen month; getTime is read with dateFormat.
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /** Screen height in pixels; the wheels' text size follows it. */
    public int screenheight;

    private final WheelView wvYear, wvMonth, wvDay, wvHours, wvMins;
    private final WheelView[] wheels;
    private int startYear = 1990, endYear = 2100;
    private OnDateChangeListener dateChangeListener;

    public WheelTime(View view, TimeDialog.Type type) {
        wvYear = (WheelView) view.findViewById(R.id.year);
        wvMonth = (WheelView) view.findViewById(R.id.month);
        wvDay = (WheelView) view.findViewById(R.id.day);
        wvHours = (WheelView) view.findViewById(R.id.hour);
        wvMins = (WheelView) view.findViewById(R.id.min);
        wheels = new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMins};
        boolean date = type != TimeDialog.Type.HOURS_MINS;
        boolean time = type != TimeDialog.Type.YEAR_MONTH_DAY;
        wvYear.setVisibility(date && type != TimeDialog.Type.MONTH_DAY_HOUR_MIN ? View.VISIBLE : View.GONE);
        wvMonth.setVisibility(date ? View.VISIBLE : View.GONE);
        wvDay.setVisibility(date ? View.VISIBLE : View.GONE);
        wvHours.setVisibility(time ? View.VISIBLE : View.GONE);
        wvMins.setVisibility(time ? View.VISIBLE : View.GONE);
        OnWheelChangedListener changed = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == wvYear || wheel == wvMonth) {
                    fillDays();
                }
                if (dateChangeListener != null) {
                    dateChangeListener.onDateChange(getTime());
                }
            }
        };
        for (WheelView wheel : wheels) {
            wheel.addChangingListener(changed);
        }
    }

    /** month is 0-based, as in Calendar; a year outside the range selects its nearest end. */
    public void setPicker(int year, int month, int day, int h, int m) {
        wvYear.setAdapter(numbers(startYear, endYear, "年"));
        wvMonth.setAdapter(numbers(1, 12, "月"));
        wvHours.setAdapter(numbers(0, 23, "时"));
        wvMins.setAdapter(numbers(0, 59, "分"));
        for (WheelView wheel : wheels) {
            wheel.TEXT_SIZE = screenheight / 150 * 4;
        }
        wvYear.setCurrentItem(Math.max(0, Math.min(year, endYear) - startYear));
        wvMonth.setCurrentItem(month);
        fillDays();
        wvDay.setCurrentItem(day - 1);
        wvHours.setCurrentItem(h);
        wvMins.setCurrentItem(m);
    }

    private void fillDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wvDay.setAdapter(numbers(1, days, "日"));
        if (wvDay.getCurrentItem() >= days) {
            wvDay.setCurrentItem(days - 1);
        }
    }

    private static ArrayWheelAdapter<String> numbers(int from, int to, String unit) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + unit);
        }
        return new ArrayWheelAdapter<>(items);
    }

    /** The chosen time as dateFormat writes it; the hidden wheels keep the values setPicker gave them. */
    public String getTime() {
        return String.format("%d-%02d-%02d %02d:%02d", startYear + wvYear.getCurrentItem(),
                wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1, wvHours.getCurrentItem(),
                wvMins.getCurrentItem());
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    /** The first year of the year wheel, from the next setPicker on. */
    public void setSTART_YEAR(int startYear) {
        this.startYear = startYear;
    }

    /** The last year of the year wheel, from the next setPicker on. */
    public void setEND_YEAR(int endYear) {
        this.endYear = endYear;
    }

    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.dateChangeListener = dateChangeListener;
    }

    public interface OnDateChangeListener {
        void onDateChange(String time);
    }
}
