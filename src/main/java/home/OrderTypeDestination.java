/*
 * Navigation action from the menu to the order type screen. It carries three arguments: the
 * fromCart and checkout flags and the storeId string, each under a key of the same name.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From the menu to the order type screen. */
public class OrderTypeDestination extends Directions {
    public OrderTypeDestination(boolean fromCart, boolean checkout, String storeId) {
        super(R.id.action_menu_to_order_type);
        arguments.putBoolean("fromCart", fromCart);
        arguments.putBoolean("checkout", checkout);
        arguments.putString("storeId", storeId);
    }
}
