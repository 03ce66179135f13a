// Stand-in for SingleDateAndTimePicker: hour, minute and AM/PM wheels for a time on the default date, telling listeners of each change.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The days, months and years shown are those of the listener's text; only the time has wheels. */
public class SingleDateAndTimePicker extends LinearLayout {
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker amPm;
    private final NumberPicker[] wheels;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final Calendar day = Calendar.getInstance();
    private Locale locale = Locale.getDefault();
    private boolean isAmPm;
    private boolean displayDays = true;
    private boolean displayMonths;
    private boolean displayYears;

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hour = wheel(23);
        minute = wheel(59);
        amPm = wheel(1);
        wheels = new NumberPicker[] {hour, minute, amPm};
        setIsAmPm(false);
    }

    private NumberPicker wheel(int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setMaxValue(max);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            Date date = getDate();
            String text = new SimpleDateFormat((displayDays ? "EEE d " : "") + (displayMonths ? "MMM " : "")
                    + (displayYears ? "yyyy " : "") + (isAmPm ? "h:mm a" : "HH:mm"), locale).format(date);
            for (OnDateChangedListener listener : listeners) {
                listener.onDateChanged(text, date);
            }
        });
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The default date's day at the picked time, seconds cleared. */
    public Date getDate() {
        Calendar date = (Calendar) day.clone();
        date.set(Calendar.HOUR_OF_DAY, hour.getValue() + (isAmPm ? 12 * amPm.getValue() : 0));
        date.set(Calendar.MINUTE, minute.getValue());
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    public void setDefaultDate(Date date) {
        day.setTime(date);
        int hourOfDay = day.get(Calendar.HOUR_OF_DAY);
        hour.setValue(isAmPm ? hourOfDay % 12 : hourOfDay);
        amPm.setValue(hourOfDay / 12);
        minute.setValue(day.get(Calendar.MINUTE));
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setCustomLocale(Locale locale) {
        this.locale = locale;
        setIsAmPm(isAmPm);
    }

    /** A 12-hour wheel with AM/PM, or a 24-hour wheel. */
    public void setIsAmPm(boolean isAmPm) {
        Date date = getDate();
        this.isAmPm = isAmPm;
        hour.setMaxValue(isAmPm ? 11 : 23);
        hour.setFormatter(value -> String.format(locale, "%02d", isAmPm && value == 0 ? 12 : value));
        minute.setFormatter(value -> String.format(locale, "%02d", value));
        amPm.setDisplayedValues(new DateFormatSymbols(locale).getAmPmStrings());
        amPm.setVisibility(isAmPm ? VISIBLE : GONE);
        setDefaultDate(date);
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
    }

    /** The colour behind the wheels. */
    public void setSelectorColor(int color) {
        // This fills the whole view, while the library colours only the selector band.
        setBackgroundColor(color);
    }

    public void setTextSize(int px) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    public void setTextColor(int color) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextColor(color);
        }
    }

    /** The colour of each wheel's selected row. */
    public void setSelectedTextColor(int color) {
        for (NumberPicker wheel : wheels) {
            selectedRow(wheel).setTextColor(color);
        }
    }

    /** The typeface of each wheel's selected row. */
    public void setTypeface(Typeface typeface) {
        for (NumberPicker wheel : wheels) {
            selectedRow(wheel).setTypeface(typeface);
        }
    }

    private static EditText selectedRow(NumberPicker wheel) {
        int i = 0;
        while (!(wheel.getChildAt(i) instanceof EditText)) {
            i++;
        }
        return (EditText) wheel.getChildAt(i);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
