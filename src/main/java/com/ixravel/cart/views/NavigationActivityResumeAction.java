/*
 * Kotlin-callable action that, given a NavigationActivity, sets that host's title to the
 * translated cart label and returns Unit, as Function1 requires.
 */
package com.ixravel.cart.views;

import com.ixravel.main.NavigationActivity;

import app.cache.AppCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * On each return to the cart, the host's title names the cart.
 */
public final class NavigationActivityResumeAction implements Function1<NavigationActivity, Unit> {
    @Override
    public Unit invoke(NavigationActivity activity) {
        activity.setTitle(AppCache.getInstance().translateOrDefault("cart", "Cart"));
        return Unit.INSTANCE;
    }
}
