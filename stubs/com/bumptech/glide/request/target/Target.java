// Stand-in for Glide's Target: what a load delivers its image, or its failure, to.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    /**
     * Glide's onResourceReady also takes a transition, and its Target has start, clear and sizing
     * callbacks too.
     */
    void onResourceReady(R resource);

    void onLoadFailed(Drawable errorDrawable);
}
