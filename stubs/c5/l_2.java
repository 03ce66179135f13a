// Stand-in for Glide's DiskCacheStrategy under its obfuscated name: the same value as DiskCacheStrategy.a.
package c5;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.a;

    private l_2() {
    }
}
