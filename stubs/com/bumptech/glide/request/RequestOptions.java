// Stand-in for Glide's RequestOptions: a load's size (override) and fitting (fitCenterTransform: fit the view, centred).
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class RequestOptions {
    private int width;
    private int height;
    private ImageView.ScaleType scaleType;

    /** Options that scale the image to fit inside the view, centred. */
    public static RequestOptions fitCenterTransform() {
        RequestOptions options = new RequestOptions();
        options.scaleType = ImageView.ScaleType.FIT_CENTER;
        return options;
    }

    /** Decodes the image at this size in pixels. */
    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Bitmap transform(Bitmap bitmap) {
        // This stretches to exactly width by height, while Glide keeps the aspect ratio when it
        // downsamples to an override size.
        return width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
    }

    public void applyTo(ImageView view) {
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
    }
}
