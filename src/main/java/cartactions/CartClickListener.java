/*
 * Handles the cart's action buttons by caseId: 0 clears the schedule, 1 opens the order type
 * screen and 2 runs placeOrder. Other values are ignored.
 */
package cartactions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.freshchefgrill.android.R;
import com.ixravel.base.BaseActivity;
import com.ixravel.cart.views.CartFragment;

import databinding.CartMainBinding;

/**
 * The cart's actions, by caseId: 0 removes the schedule, 1 changes the curbside vehicle on the
 * order type screen, 2 places the order.
 */
public final class CartClickListener implements View.OnClickListener {
    private final CartFragment fragment;
    private final int caseId;

    public CartClickListener(CartFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        CartMainBinding main = fragment.binding.main;
        switch (caseId) {
            case 0:
                // Clearing the date, the time and the shown text together, and setting
                // showDefaultDate, puts the schedule back to its unscheduled state before its row
                // is hidden.
                fragment.scheduledDate = null;
                fragment.scheduledTime = null;
                fragment.scheduleTimeText = null;
                fragment.showDefaultDate = true;
                main.withSchedLayout.setVisibility(View.GONE);
                break;
            case 1:
                // false is passed, the same value the order type row uses in
                // NavigationClickListener.
                fragment.goToOrderType(false);
                break;
            case 2:
                placeOrder(main);
                break;
            default:
                break;
        }
    }

    /**
     * The button stays off while the checkout runs; the presenter's rules send the customer to
     * sign in, to the order type, or show what is wrong, and a cart that passes them goes on to
     * checkout with its total and schedule.
     */
    private void placeOrder(CartMainBinding main) {
        // Disabling first stops a second tap from starting a second checkout.
        main.placeOrder.setEnabled(false);
        // The loading dialog appears only when the host is a BaseActivity; other hosts get no
        // spinner.
        if (fragment.getActivity() instanceof BaseActivity) {
            ((BaseActivity) fragment.getActivity()).showLoadingDialog();
        }
        // A false result means the presenter has already taken over (sign-in, order type or
        // error), so nothing below runs.
        if (!fragment.cartPresenter.checkout()) {
            return;
        }
        fragment.checkoutPending = false;
        fragment.dismissLoading();
        Bundle args = new Bundle();
        args.putDouble("total", fragment.totalAmount);
        args.putString("notes", main.orderNotes.getText().toString());
        args.putString("scheduledDate", fragment.scheduledDate);
        // A null scheduledTime is sent as 0. Otherwise the value is epoch milliseconds, so a date
        // at 1000 ms after the epoch goes as 1000.
        args.putLong("scheduledTime", fragment.scheduledTime != null ? fragment.scheduledTime.getTime() : 0);
        args.putDouble("loyaltyBalance", fragment.cartPresenter.getLoyaltyBalance());
        NavHostFragment.findNavController(fragment).navigate(R.id.action_cart_to_checkout, args, null);
    }
}
