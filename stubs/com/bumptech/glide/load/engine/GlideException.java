// Stand-in for Glide's GlideException: why an image failed to load.
package com.bumptech.glide.load.engine;

public final class GlideException extends Exception {
    /**
     * Only a message is kept here, while Glide's exception also carries its root causes.
     */
    public GlideException(String message) {
        super(message);
    }
}
