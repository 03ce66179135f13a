/*
 * The home screen's counterpart of the menu's order type action, carrying the fromCart and
 * checkout flags and storeId under keys of the same names.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From the home to the order type screen. */
public class OrderTypeDestinationAlt extends Directions {
    public OrderTypeDestinationAlt(boolean fromCart, boolean checkout, String storeId) {
        super(R.id.action_home_to_order_type);
        arguments.putBoolean("fromCart", fromCart);
        arguments.putBoolean("checkout", checkout);
        arguments.putString("storeId", storeId);
    }
}
