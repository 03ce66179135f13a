// Stand-in for MaterialCalendarView's date listener (obfuscated name): told of the day the user taps.
package af;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public interface o_2 {
    void k1(MaterialCalendarView widget, CalendarDay day);
}
