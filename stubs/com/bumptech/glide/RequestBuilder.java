// Stand-in for Glide's RequestBuilder: loads a local image (file, asset or resource URI) into an ImageView; anything else fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * No network is reached here: a remote address (http, https) reports a failure to the listener and leaves
 * the view's picture as it was. There is no cache, so the cache settings change nothing.
 */
public final class RequestBuilder {
    private final Context context;
    private final String model;
    private final List<RequestOptions> options = new ArrayList<>();
    private RequestListener<Drawable> listener;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions requestOptions) {
        options.add(requestOptions);
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestBuilder listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /** Loads at once; the view gets the picture unless the listener returns true. */
    public Target<Drawable> into(ImageView view) {
        ViewTarget target = new ViewTarget(view);
        Drawable drawable;
        try {
            // Decoding runs here on the calling thread, whereas Glide decodes on background
            // threads and delivers the result later.
            drawable = decode();
        } catch (Exception e) {
            GlideException failure = e instanceof GlideException ? (GlideException) e
                    : new GlideException("Failed to load " + model + ": " + e);
            if (listener == null || !listener.onLoadFailed(failure, model, target, true)) {
                target.onLoadFailed(null);
            }
            return target;
        }
        for (RequestOptions option : options) {
            option.applyTo(view);
        }
        if (listener == null || !listener.onResourceReady(drawable, model, target, DataSource.LOCAL, true)) {
            target.onResourceReady(drawable);
        }
        return target;
    }

    private Drawable decode() throws Exception {
        Uri uri = Uri.parse(model == null ? "" : model);
        String path = uri.getPath();
        if ("android.resource".equals(uri.getScheme())) {
            String name = uri.getLastPathSegment();
            return context.getDrawable(TextUtils.isDigitsOnly(name) ? Integer.parseInt(name)
                    : context.getResources().getIdentifier(name, uri.getPathSegments().get(0), uri.getAuthority()));
        }
        // Content URIs and other schemes also fail here, although Glide loads content URIs as
        // well.
        if (!(uri.getScheme() == null || "file".equals(uri.getScheme())) || TextUtils.isEmpty(path)) {
            throw new GlideException("Cannot fetch " + model + ": only local images load here");
        }
        try (InputStream in = path.startsWith("/android_asset/")
                ? context.getAssets().open(path.substring("/android_asset/".length())) : new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new GlideException("Not an image: " + model);
            }
            for (RequestOptions option : options) {
                bitmap = option.transform(bitmap);
            }
            return new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    private static final class ViewTarget implements Target<Drawable> {
        private final ImageView view;

        ViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onResourceReady(Drawable resource) {
            view.setImageDrawable(resource);
        }

        /** Keeps the picture the view already shows (its placeholder). */
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            if (errorDrawable != null) {
                view.setImageDrawable(errorDrawable);
            }
        }
    }
}
