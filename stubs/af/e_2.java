// Stand-in for MaterialCalendarView's day adapter (obfuscated name): holds the decorators and redraws the shown days with them.
package af;

import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import java.util.List;

public abstract class e_2 {
    /** The decorators, applied in order. */
    public List<DayViewDecorator> p;

    /** Redraws the shown days and applies the decorators again. */
    public abstract void h();
}
