// Stand-in for androidx Guideline: an empty view that other views can be placed against.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ignores layout_constraintGuide_* attributes and stays visible, where the library's Guideline is
 * GONE.
 */
public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
