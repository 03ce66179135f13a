/*
 * Supplies the cart fragment's arguments on demand and never returns null.
 */
package com.ixravel.cart.views;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The cart fragment's arguments, read when its CartFragmentArgs are first needed.
 */
public final class CartArgumentsProducer implements Function0<Bundle> {
    private final CartFragment fragment;

    public CartArgumentsProducer(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        // Without arguments, an empty Bundle is returned, so CartFragmentArgs.fromBundle reads its
        // defaults, such as disableOrderType false.
        return arguments != null ? arguments : new Bundle();
    }
}
