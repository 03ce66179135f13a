// Stand-in for MaterialCalendarView: a month of days between a minimum and a maximum date; tapping a day selects it.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The grid shows six weeks from Sunday; days out of the range, or hidden days of other months, can't be tapped. */
public class MaterialCalendarView extends LinearLayout {
    /** Decorators, applied in order to the shown days. */
    public final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    /** The day adapter; its decorator list starts as dayViewDecorators. */
    public final CalendarPagerAdapter adapter;
    /** The committed state: the range of days that can be picked. */
    private State state = new State(null, null);

    private final TextView title;
    private final ImageView previous;
    private final ImageView next;
    private final TextView[] weekDays = new TextView[7];
    private final TextView[] cells = new TextView[42];
    private final ColorStateList defaultTextColors;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate selected;
    private OnDateSelectedListener listener;
    private int showOtherDates;
    private int dateTextAppearance;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout header = row(cellHeight);
        previous = new ImageView(context);
        previous.setOnClickListener(view -> showMonth(month.minusMonths(1)));
        header.addView(previous, new LayoutParams(cellHeight, cellHeight));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, cellHeight, 1f));
        next = new ImageView(context);
        next.setOnClickListener(view -> showMonth(month.plusMonths(1)));
        header.addView(next, new LayoutParams(cellHeight, cellHeight));
        LinearLayout labels = row(cellHeight);
        for (int i = 0; i < 7; i++) {
            // These labels stay empty until setWeekDayFormatter is called, unlike
            // MaterialCalendarView, which shows short weekday names by default.
            weekDays[i] = cell(labels, cellHeight);
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout days = row(cellHeight);
            for (int i = 0; i < 7; i++) {
                TextView day = cells[week * 7 + i] = cell(days, cellHeight);
                day.setOnClickListener(view -> select((LocalDate) view.getTag()));
            }
        }
        defaultTextColors = cells[0].getTextColors();
        adapter = new CalendarPagerAdapter() {
            @Override
            public void invalidateDecorators() {
                showDays(decorators);
            }
        };
        adapter.decorators = dayViewDecorators;
        adapter.invalidateDecorators();
    }

    private LinearLayout row(int height) {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private TextView cell(LinearLayout row, int height) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        row.addView(cell, new LayoutParams(0, height, 1f));
        return cell;
    }

    private boolean inRange(LocalDate date) {
        return (state.min == null || !date.isBefore(state.min.q)) && (state.max == null || !date.isAfter(state.max.q));
    }

    private void showMonth(LocalDate date) {
        month = date.withDayOfMonth(1);
        adapter.invalidateDecorators();
    }

    private void select(LocalDate date) {
        selected = date;
        showMonth(date);
        if (listener != null) {
            listener.onDateSelected(this, CalendarDay.a(date), true);
        }
    }

    private void showDays(List<DayViewDecorator> decorators) {
        title.setText(month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        previous.setEnabled(inRange(month.minusDays(1)));
        next.setEnabled(inRange(month.plusMonths(1)));
        // The grid always starts on Sunday here, while MaterialCalendarView takes the first day of
        // the week from the locale unless one is set.
        LocalDate first = month.minusDays(month.getDayOfWeek().getValue() % 7);
        for (int i = 0; i < cells.length; i++) {
            LocalDate date = first.plusDays(i);
            TextView cell = cells[i];
            boolean inMonth = date.getMonth() == month.getMonth();
            boolean shown = (inMonth || (showOtherDates & 1) != 0)
                    && (inRange(date) || (showOtherDates & 2) != 0);
            cell.setTag(date);
            cell.setText(shown ? String.valueOf(date.getDayOfMonth()) : "");
            cell.setBackground(null);
            cell.setTypeface(null);
            cell.setTextColor(defaultTextColors);
            if (dateTextAppearance != 0) {
                cell.setTextAppearance(dateTextAppearance);
            }
            cell.setEnabled(shown && inRange(date));
            // Only the cell's selected state is set, and no selection circle is drawn, unlike
            // MaterialCalendarView.
            cell.setSelected(date.equals(selected));
            if (shown) {
                CalendarDay day = CalendarDay.a(date);
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) {
                        decorator.decorate(cell);
                    }
                }
            }
            cell.setAlpha(cell.isEnabled() ? 1f : 0.4f);
        }
    }

    /** Applies the decorators again. */
    public void invalidateDecorators() {
        adapter.invalidateDecorators();
    }

    /** Selects the date and shows its month, without telling the listener. */
    public void setSelectedDate(LocalDate date) {
        selected = date;
        showMonth(date);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Flags: 1 = days of other months, 2 = days out of range (7 shows all). */
    public void setShowOtherDates(int flags) {
        // Flag 4 is never read here, while MaterialCalendarView uses it to show decorated disabled
        // days.
        showOtherDates = flags;
        adapter.invalidateDecorators();
    }

    public void setLeftArrow(int drawableRes) {
        previous.setImageResource(drawableRes);
    }

    public void setRightArrow(int drawableRes) {
        next.setImageResource(drawableRes);
    }

    public void setDateTextAppearance(int styleRes) {
        dateTextAppearance = styleRes;
        adapter.invalidateDecorators();
    }

    public void setHeaderTextAppearance(int styleRes) {
        title.setTextAppearance(styleRes);
    }

    public void setWeekDayTextAppearance(int styleRes) {
        for (TextView label : weekDays) {
            label.setTextAppearance(styleRes);
        }
    }

    public void setWeekDayFormatter(ArrayWeekDayFormatter formatter) {
        for (int i = 0; i < 7; i++) {
            weekDays[i].setText(formatter.format(DayOfWeek.SUNDAY.plus(i)));
        }
    }

    public State state() {
        return state;
    }

    /** The range of days that can be picked (null = open). */
    public static final class State {
        private final CalendarDay min;
        private final CalendarDay max;

        State(CalendarDay min, CalendarDay max) {
            this.min = min;
            this.max = max;
        }
    }

    /** Edits a State: d_4 = minimum date, e = maximum date; a() commits it to the calendar. */
    public final class StateBuilder {
        public CalendarDay d_4;
        public CalendarDay e;

        public StateBuilder(State state) {
            d_4 = state.min;
            e = state.max;
        }

        public void a() {
            state = new State(d_4, e);
            adapter.invalidateDecorators();
        }
    }
}
