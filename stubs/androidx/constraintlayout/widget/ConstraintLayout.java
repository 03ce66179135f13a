// Stand-in for androidx ConstraintLayout: a RelativeLayout, so children are placed with RelativeLayout's layout_* attributes.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Constraint attributes such as layout_constraintTop_toTopOf are ignored here; only RelativeLayout
 * rules apply.
 */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
