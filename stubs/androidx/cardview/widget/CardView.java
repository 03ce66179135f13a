// Stand-in for androidx CardView: a FrameLayout on a rounded card, white unless the layout gives a background colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /** The card's shape, drawn as the background. */
    protected final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses android:background and a fixed 8dp corner, ignoring the library's
        // cardBackgroundColor, cardCornerRadius and shadow.
        card.setColor(getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : Color.WHITE);
        card.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(card);
        setClipToOutline(true);
    }
}
