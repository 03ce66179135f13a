/*
 * Navigation directions to nav_digital_coupons that pass, as the "fromCart" argument, whether the
 * list was opened from the cart.
 */
package coupons;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the digital coupon list. */
public class CouponList extends Directions {
    public CouponList(boolean fromCart) {
        super(R.id.nav_digital_coupons);
        arguments.putBoolean("fromCart", fromCart);
    }
}
