// Stand-in for Material's MaterialCardView: a card whose border can be coloured.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A 2dp border in this colour (transparent hides it). */
    public void setStrokeColor(int color) {
        // The library instead keeps a separately set stroke width, which defaults to none.
        card.setStroke((int) (2 * getResources().getDisplayMetrics().density), color);
    }
}
