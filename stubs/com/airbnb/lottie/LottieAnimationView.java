// Stand-in for Lottie's LottieAnimationView: a plain ImageView, as no animation renderer is here; it shows its drawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
