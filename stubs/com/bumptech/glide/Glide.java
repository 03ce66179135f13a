// Stand-in for Glide's entry point: starts an image load for a screen.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        // This makes a new manager on every call, where Glide reuses one tied to the screen's
        // lifecycle.
        return new RequestManager(context);
    }
}
