/*
 * Each time it runs on a MainActivity, sets the toolbar subtitle and cart count from AppCache.
 */
package com.ixravel.cart.views;

import com.ixravel.main.MainActivity;

import app.cache.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On each return to the cart, the host's toolbar names the cart and shows its current count.
 */
public final class MainActivityResumeAction implements Function1<MainActivity, Unit> {
    @Override
    public Unit invoke(MainActivity activity) {
        // Uses the translation for "cart", or "Cart" when none exists.
        activity.setSubtitleText(AppCache.getInstance().translateOrDefault("cart", "Cart"));
        // The count is read at the time this runs, so it reflects the cart as it is then.
        activity.updateCartCount(AppCache.getInstance().getCartItemCount());
        return Unit.INSTANCE;
    }
}
