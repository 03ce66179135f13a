// Stand-in for MaterialCalendarView's DayViewDecorator: changes the look of the days it chooses.
package com.prolificinteractive.materialcalendarview;

import android.widget.TextView;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    /**
     * Styles one chosen day's cell (background, text colour, setEnabled(false) to block taps). The calendar
     * resets each cell before decorating it again.
     */
    void decorate(TextView dayView);
}
