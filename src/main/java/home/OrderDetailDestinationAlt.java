/*
 * The home screen's counterpart of the menu's order detail action, passing the id under the same
 * "order_id" key.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From home to an order's detail. */
public class OrderDetailDestinationAlt extends Directions {
    public OrderDetailDestinationAlt(String orderId) {
        super(R.id.action_home_to_order_detail);
        arguments.putString("order_id", orderId);
    }
}
