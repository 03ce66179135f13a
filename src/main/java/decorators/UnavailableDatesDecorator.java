/*
 * A calendar decorator that disables every day outside the ordering window, which runs from today
 * through today plus maxDaysAllowedInAdvanceOrder, both ends included.
 */
package decorators;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import org.threeten.bp.LocalDate;

/**
 * Days before today or more than the allowed days ahead get the unavailable background and
 * can't be picked.
 */
public final class UnavailableDatesDecorator implements DayViewDecorator {
    private final Drawable background;
    private final int maxDaysAllowedInAdvanceOrder;

    public UnavailableDatesDecorator(Drawable background, int maxDaysAllowedInAdvanceOrder) {
        this.background = background;
        this.maxDaysAllowedInAdvanceOrder = maxDaysAllowedInAdvanceOrder;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        LocalDate today = LocalDate.now();
        // Example: with a max of 7 and today the 10th, the 9th and the 18th are decorated, while
        // the 10th and the 17th stay pickable. Today is read on each call, so the window moves
        // once the date changes.
        return day.q.isBefore(today) || day.q.isAfter(today.plusDays(maxDaysAllowedInAdvanceOrder));
    }

    @Override
    public void decorate(TextView dayView) {
        // Each day gets a fresh drawable from the shared constant state, so the day views never
        // share one drawable instance or its state.
        dayView.setBackground(background.getConstantState().newDrawable());
        dayView.setEnabled(false);
    }
}
