/*
 * Builds three NumberPicker columns side by side for year, month and day, and keeps the day
 * column's upper bound equal to the length of the shown month. All three columns share one change
 * handler. It first narrows the day range, then reports the combined date through the listener if
 * one is set. setDate fills the columns and adjusts the day range without going through that
 * handler, and the constructor uses it to show today's date.
 */
package net.miriria.wholesalermanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Scrolling year / month / day picker. Each change the user makes is reported as "yyyy-MM-dd".
 */
public class DatePickerView extends LinearLayout {

    private static final int MIN_YEAR = 1970;
    private static final int MAX_YEAR = 2100;

    private NumberPicker yearPicker, monthPicker, dayPicker;
    private OnDateSelectChangeListener dateSelectChangeListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The year column accepts only MIN_YEAR to MAX_YEAR; the day column starts at 1 to 31 and
        // is narrowed by updateDays as soon as setDate runs.
        yearPicker = addPicker(context, MIN_YEAR, MAX_YEAR);
        monthPicker = addPicker(context, 1, 12);
        dayPicker = addPicker(context, 1, 31);

        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Blocks focus on the picker's inner text field, so values are changed by scrolling rather
        // than typing.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Runs before the report so that a day past the new month's end, such as 31 after
                // a switch to April, is brought down to 30 by setMaxValue before getDate reads it.
                updateDays();
                if (dateSelectChangeListener != null) {
                    dateSelectChangeListener.onDateSelectChanged(getDate());
                }
            }
        });
        // Width 0 with weight 1 gives each of the three columns an equal share of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the date without reporting it.
     *
     * @param month 0-based, as in Calendar (0 = January)
     */
    public void setDate(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month + 1);
        // Runs after year and month are set, so it measures the right month, and before the day is
        // set: going from a February date to 31 January needs the maximum raised to 31 first.
        updateDays();
        dayPicker.setValue(day);
    }

    /**
     * The shown date as "yyyy-MM-dd".
     */
    private String getDate() {
        return String.format(Locale.CHINA, "%04d-%02d-%02d",
                yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    /**
     * Limits the day column to the length of the shown month.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 on a cleared calendar avoids rolling into the next month; getActualMaximum then
        // gives the month's length, for example 29 for February 2024 and 28 for February 2023.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDateSelectChangeListener(OnDateSelectChangeListener dateSelectChangeListener) {
        this.dateSelectChangeListener = dateSelectChangeListener;
    }

    public interface OnDateSelectChangeListener {
        void onDateSelectChanged(String date);
    }
}
