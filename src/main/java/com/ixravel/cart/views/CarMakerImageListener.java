/*
 * Listens to the car maker logo's image load without changing how the result is handled.
 */
package com.ixravel.cart.views;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The car maker's logo load: a failed load leaves the logo view empty and a loaded one is shown
 * as usual (false lets Glide set the target either way).
 */
public final class CarMakerImageListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Not consuming the failure lets Glide apply its usual error handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
