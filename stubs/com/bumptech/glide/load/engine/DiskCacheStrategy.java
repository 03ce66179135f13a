// Stand-in for Glide's DiskCacheStrategy: the cache setting a request names; this stand-in caches nothing.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** The one strategy the app passes; which of the library's strategies it is can't be told here. */
    public static final DiskCacheStrategy a = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
