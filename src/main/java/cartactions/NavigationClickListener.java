/*
 * Handles the cart's exits by caseId: navigation to the menu, collapsing the scheduling panel, or
 * opening the order type screen. Other values do nothing.
 */
package cartactions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.freshchefgrill.android.R;
import com.ixravel.cart.views.CartFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The cart's ways out, by caseId: 0 goes to the menu, 1 closes the scheduling panel, 2 opens the
 * order type screen.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final CartFragment fragment;
    private final int caseId;

    public NavigationClickListener(CartFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0:
                // The flag is set on the fragment before navigate, so it is already true while the
                // cart is being left.
                fragment.isNavigating = true;
                NavHostFragment.findNavController(fragment).navigate(R.id.action_cart_to_menu, null, null);
                break;
            case 1:
                // Only collapses the panel; the picked time is kept and no order is scheduled,
                // unlike ButtonClickListener case 2.
                fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case 2:
                fragment.goToOrderType(false);
                break;
            default:
                break;
        }
    }
}
