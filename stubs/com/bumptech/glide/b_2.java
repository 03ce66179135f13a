// Stand-in for Glide's request-manager retriever (obfuscated name): hands out the RequestManager of a screen.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    private static final b_2 RETRIEVER = new b_2();

    public static b_2 c(Context context) {
        return RETRIEVER;
    }

    public RequestManager b(Context screen) {
        return new RequestManager(screen);
    }
}
