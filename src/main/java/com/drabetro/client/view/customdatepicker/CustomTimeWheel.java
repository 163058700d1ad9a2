/*
 * Wires five wheels found in a picker layout into one date-and-time chooser, whose upper bound is
 * the moment the object is created, held in max. Each wheel's item index maps straight to a value:
 * the year index plus minYear, the month and day indices plus one, and the hour and minute indices
 * as they are. The update methods form a chain in which each rebuilds its wheel's labels and then
 * calls the next, so updateMonths refreshes every wheel below the year. The changing listeners
 * attached to the wheels receive this object.
 */
package com.drabetro.client.view.customdatepicker;

import android.view.View;

import com.drabetro.client.view.customdatepicker.config.PickerConfig;
import com.drabetro.client.view.customdatepicker.wheel.CustomWheelView;
import com.lorsatec.www.R;

import d.d.a.widget.datepicker.DaysWheelListener;
import d.d.a.widget.datepicker.HoursWheelListener;
import d.d.a.widget.datepicker.MinutesWheelListener;
import d.d.a.widget.datepicker.MonthsWheelListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The year, month, day, hour and minute wheels of the date picker layout. It opens on the present
 * minute and offers the YEAR_COUNT years before it, nothing later. Turning a wheel narrows the
 * wheels after it: the year sets the months, the month the days, the day the hours and the hour
 * the minutes.
 */
public class CustomTimeWheel {
    /**
     * Count of earlier years offered; the year wheel gets YEAR_COUNT + 1 labels.
     */
    private static final int YEAR_COUNT = 20;

    private final CustomWheelView year;
    private final CustomWheelView month;
    private final CustomWheelView day;
    private final CustomWheelView hour;
    private final CustomWheelView minute;
    /**
     * Captured once at construction, so the upper bound does not advance while the picker stays
     * open.
     */
    private final Calendar max = Calendar.getInstance();
    private final int minYear;

    public CustomTimeWheel(View view, PickerConfig config) {
        year = view.findViewById(R.id.year);
        month = view.findViewById(R.id.month);
        day = view.findViewById(R.id.day);
        hour = view.findViewById(R.id.hour);
        minute = view.findViewById(R.id.minute);
        for (CustomWheelView wheel : new CustomWheelView[]{year, month, day, hour, minute}) {
            wheel.setTextColors(config.mWheelTVNormalColor, config.mWheelTVSelectorColor);
            wheel.setShadeColor(config.mShadeColor);
            wheel.setTextSize(config.mWheelTVSize);
            // The year wheel has a first and a last year, so it never wraps round.
            wheel.setCyclic(wheel != year && config.cyclic);
        }
        minYear = max.get(Calendar.YEAR) - YEAR_COUNT;
        // With current year Y the labels run from Y-20 to Y, and index YEAR_COUNT selects Y, the
        // last entry.
        year.setItems(labels(minYear, max.get(Calendar.YEAR), "年"), YEAR_COUNT);
        year.addChangingListener(new MonthsWheelListener(this));
        month.addChangingListener(new DaysWheelListener(this));
        day.addChangingListener(new HoursWheelListener(this));
        hour.addChangingListener(new MinutesWheelListener(this));
        // Opens on the present; updateMonths then cuts each wheel to its range.
        month.setItems(labels(1, 12, "月"), max.get(Calendar.MONTH));
        // Calendar.MONTH above is zero-based like the index, while DAY_OF_MONTH starts at 1, hence
        // the minus one. All 31 days are listed here and trimmed by updateDays.
        day.setItems(labels(1, 31, "日"), max.get(Calendar.DAY_OF_MONTH) - 1);
        hour.setItems(labels(0, 23, "时"), max.get(Calendar.HOUR_OF_DAY));
        minute.setItems(labels(0, 59, "分"), max.get(Calendar.MINUTE));
        // Must come after every wheel holds items, since the chain reads each wheel's current
        // index.
        updateMonths();
    }

    private static List<String> labels(int from, int to, String unit) {
        List<String> labels = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Pads single digits to two places and appends the unit: labels(8, 10, u) gives 08u,
            // 09u and 10u. A from greater than to gives an empty list.
            labels.add((i < 10 ? "0" + i : String.valueOf(i)) + unit);
        }
        return labels;
    }

    private boolean isMaxYear() {
        return getCurrentYear() == max.get(Calendar.YEAR);
    }

    private boolean isMaxMonth() {
        // The month in max is zero-based and getCurrentMonth is one-based, hence the plus one.
        return isMaxYear() && getCurrentMonth() == max.get(Calendar.MONTH) + 1;
    }

    private boolean isMaxDay() {
        return isMaxMonth() && getCurrentDay() == max.get(Calendar.DAY_OF_MONTH);
    }

    public void updateMonths() {
        // Only in the current year are the later months cut off.
        int last = isMaxYear() ? max.get(Calendar.MONTH) + 1 : 12;
        // The old index is passed back and clamped by setItems, so a selection past the new last
        // month moves to that month.
        month.setItems(labels(1, last, "月"), month.getCurrentItem());
        updateDays();
    }

    public void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear and day 1 leave a plain first-of-month date whose getActualMaximum is the month's
        // length, for example 29 for February of a leap year.
        calendar.clear();
        calendar.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        // Reads the month wheel after updateMonths has rebuilt it, so the day count matches the
        // month now shown.
        int last = isMaxMonth() ? max.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setItems(labels(1, last, "日"), day.getCurrentItem());
        updateHours();
    }

    public void updateHours() {
        // Only on the present day are the later hours cut off.
        int last = isMaxDay() ? max.get(Calendar.HOUR_OF_DAY) : 23;
        hour.setItems(labels(0, last, "时"), hour.getCurrentItem());
        updateMinutes();
    }

    public void updateMinutes() {
        // Minutes are cut only when the year, month, day and hour all match max.
        boolean maxHour = isMaxDay() && getCurrentHour() == max.get(Calendar.HOUR_OF_DAY);
        int last = maxHour ? max.get(Calendar.MINUTE) : 59;
        minute.setItems(labels(0, last, "分"), minute.getCurrentItem());
    }

    public int getCurrentYear() {
        // Year index 0 is minYear.
        return minYear + year.getCurrentItem();
    }

    public int getCurrentMonth() {
        return month.getCurrentItem() + 1;
    }

    public int getCurrentDay() {
        return day.getCurrentItem() + 1;
    }

    public int getCurrentHour() {
        return hour.getCurrentItem();
    }

    public int getCurrentMinute() {
        return minute.getCurrentItem();
    }
}
