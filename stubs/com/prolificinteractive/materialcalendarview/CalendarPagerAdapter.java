// Stand-in for MaterialCalendarView's CalendarPagerAdapter: holds the decorators and redraws the shown days with them.
package com.prolificinteractive.materialcalendarview;

import java.util.List;

public abstract class CalendarPagerAdapter {
    /** The decorators, applied in order. */
    public List<DayViewDecorator> decorators;

    /** Redraws the shown days and applies the decorators again. */
    public abstract void invalidateDecorators();
}
