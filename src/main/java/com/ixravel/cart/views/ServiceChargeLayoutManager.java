/*
 * LinearLayoutManager that always stacks rows vertically; the orientation is fixed in the
 * constructor, so callers cannot choose another.
 */
package com.ixravel.cart.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The service charges list: one charge a row.
 */
public class ServiceChargeLayoutManager extends LinearLayoutManager {
    public ServiceChargeLayoutManager(Context context) {
        super(VERTICAL);
    }
}
