/*
 * Reads the cart destination's arguments from a Bundle into a plain holder.
 */
package cartactions;

import android.os.Bundle;

/**
 * The cart destination's arguments.
 */
public final class CartFragmentArgs {
    /** True when the order type row must not open the order type screen. */
    public boolean disableOrderType;

    public static CartFragmentArgs fromBundle(Bundle bundle) {
        CartFragmentArgs args = new CartFragmentArgs();
        // A missing key gives false, so an empty Bundle leaves the order type row usable.
        args.disableOrderType = bundle.getBoolean("disableOrderType", false);
        return args;
    }
}
