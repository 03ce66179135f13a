/*
 * Navigation action from the menu to order detail, passing the order id under the "order_id" key.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From the menu to an order's detail. */
public class OrderDetailDestination extends Directions {
    public OrderDetailDestination(String orderId) {
        super(R.id.action_menu_to_order_detail);
        arguments.putString("order_id", orderId);
    }
}
