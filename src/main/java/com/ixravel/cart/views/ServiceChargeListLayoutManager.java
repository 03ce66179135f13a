/*
 * Adds no behaviour: the constructor only forwards the context, so rows are laid out exactly as in
 * the vertical parent.
 */
package com.ixravel.cart.views;

import android.content.Context;

/**
 * The same layout as ServiceChargeLayoutManager, under the name setTotalPrice's second step uses.
 */
public final class ServiceChargeListLayoutManager extends ServiceChargeLayoutManager {
    public ServiceChargeListLayoutManager(Context context) {
        super(context);
    }
}
