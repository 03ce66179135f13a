/*
 * Stores each time the scheduling wheel settles on onto the fragment, where the schedule confirm
 * button later reads it.
 */
package cartactions;

import com.ixravel.cart.views.CartFragment;

import java.util.Date;

/**
 * Keeps the time picked on the scheduling panel's wheel.
 */
public final class TimeChangedListener implements com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker.OnDateChangedListener {
    private final CartFragment fragment;

    public TimeChangedListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        // Only the Date is kept; the displayed string is ignored.
        fragment.selectedTime = date;
    }
}
