// Stand-in for MaterialCalendarView's ArrayWeekDayFormatter: weekday labels from an array, Sunday first.
package com.prolificinteractive.materialcalendarview.format;

import org.threeten.bp.DayOfWeek;

public final class ArrayWeekDayFormatter {
    private final CharSequence[] labels;

    /** Seven labels, Sunday to Saturday. */
    public ArrayWeekDayFormatter(CharSequence[] labels) {
        // Any array is taken here, while MaterialCalendarView throws unless there are exactly
        // seven labels.
        this.labels = labels;
    }

    public CharSequence format(DayOfWeek day) {
        return labels[day.getValue() % 7];
    }
}
