// Stand-in for Glide's RequestOptions under its obfuscated name: hands on to com.bumptech.glide.request.RequestOptions.
package r5;

import com.bumptech.glide.request.RequestOptions;

public final class h_2 {
    private h_2() {
    }

    public static RequestOptions C() {
        return RequestOptions.C();
    }
}
