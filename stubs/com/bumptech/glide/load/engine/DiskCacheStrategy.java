// Stand-in for Glide's DiskCacheStrategy: the cache setting a request names; this stand-in caches nothing.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    /** The strategy both callers pass. */
    public static final DiskCacheStrategy a = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
