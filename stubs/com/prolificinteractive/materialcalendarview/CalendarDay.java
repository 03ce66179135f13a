// Stand-in for MaterialCalendarView's CalendarDay: one date of the calendar.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    /** The date. */
    public final LocalDate q;

    private CalendarDay(LocalDate date) {
        q = date;
    }

    /**
     * A null date still gives a CalendarDay in this stub, unlike MaterialCalendarView, which
     * returns null.
     */
    public static CalendarDay a(LocalDate date) {
        return new CalendarDay(date);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDay && q.equals(((CalendarDay) other).q);
    }

    @Override
    public int hashCode() {
        return q.hashCode();
    }
}
