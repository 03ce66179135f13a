/*
 * A calendar decorator that paints the highlight drawable behind the one day equal to the public
 * day field and turns that label white. Whoever holds the decorator picks a date by assigning day,
 * and only later decoration passes see the new value.
 */
package decorators;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import org.threeten.bp.LocalDate;

/**
 * Highlights the picked day (today until one is picked).
 */
public final class SelectedDayDecorator implements DayViewDecorator {
    private final Drawable highlight;
    public CalendarDay day = CalendarDay.a(LocalDate.now());

    public SelectedDayDecorator(Drawable highlight) {
        this.highlight = highlight;
    }

    @Override
    public boolean shouldDecorate(CalendarDay candidate) {
        // The match uses CalendarDay equality, so it compares dates rather than instances.
        return candidate.equals(day);
    }

    @Override
    public void decorate(TextView dayView) {
        dayView.setBackground(highlight);
        dayView.setTextColor(Color.WHITE);
    }
}
