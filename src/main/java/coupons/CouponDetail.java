/*
 * Navigation directions to nav_digital_coupon that pass, as the "fromCart" argument, whether the
 * screen was opened from the cart.
 */
package coupons;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** Opens the digital coupon screen. */
public class CouponDetail extends Directions {
    public CouponDetail(boolean fromCart) {
        super(R.id.nav_digital_coupon);
        arguments.putBoolean("fromCart", fromCart);
    }
}
