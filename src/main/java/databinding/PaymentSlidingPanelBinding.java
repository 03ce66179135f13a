/*
 * Holder for the scheduling panel's views that, like CartMainBinding, is filled by its caller
 * instead of inflating anything. Eight of the thirteen arguments are kept; the root, the bottom
 * sliding layout, the calendar card, the drag frame and the scroll view are accepted and dropped.
 * Several arguments share a type, such as the three AppCompatTextView labels and the cancel
 * button, so a swapped pair still compiles.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The views of the scheduling panel (payment_sliding_panel). The constructor takes every view of
 * the panel; only those the cart reads are kept.
 */
public final class PaymentSlidingPanelBinding {
    public final MaterialCalendarView calendarView;
    public final AppCompatTextView cancelButton;
    public final MaterialButton confirmButton;
    public final CardView dateCard;
    /**
     * Both a calendar view and a date-and-time picker are kept, each with its own label field,
     * pickADayLabel and pickATimeLabel.
     */
    public final SingleDateAndTimePicker datePicker;
    public final AppCompatTextView pickADayLabel;
    public final AppCompatTextView pickATimeLabel;
    public final AppCompatTextView slidingTitle;

    /**
     * Parameter order, not field order, decides where each view goes: the dropped layouts come
     * interleaved with the kept views, so a caller must match this list exactly.
     */
    public PaymentSlidingPanelBinding(NestedScrollView root, LinearLayout bottomSlidingLayout, CardView calendarCard,
            MaterialCalendarView calendarView, AppCompatTextView cancelButton, MaterialButton confirmButton,
            CardView dateCard, SingleDateAndTimePicker datePicker, FrameLayout drag, NestedScrollView scrollView,
            AppCompatTextView pickADayLabel, AppCompatTextView pickATimeLabel, AppCompatTextView slidingTitle) {
        // Only assigns; nothing is checked for null, so a null argument stays null in its field.
        this.calendarView = calendarView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dateCard = dateCard;
        this.datePicker = datePicker;
        this.pickADayLabel = pickADayLabel;
        this.pickATimeLabel = pickATimeLabel;
        this.slidingTitle = slidingTitle;
    }
}
