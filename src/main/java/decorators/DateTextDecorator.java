/*
 * A calendar day decorator that applies to every day, because shouldDecorate always returns true.
 * It gives each day label the primary text colour and the FontCache typeface.
 */
package decorators;

import android.content.Context;
import android.widget.TextView;

import com.freshchefgrill.android.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import fonts.FontCache;

/**
 * Every day's number in the app's text colour and typeface.
 */
public final class DateTextDecorator implements DayViewDecorator {
    private final int textColor;

    public DateTextDecorator(Context context) {
        // The colour is resolved once here, so every decorate call reuses the same colour int.
        textColor = context.getColor(R.color.primary_text);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }

    @Override
    public void decorate(TextView dayView) {
        dayView.setTextColor(textColor);
        dayView.setTypeface(FontCache.instance.typeface);
    }
}
