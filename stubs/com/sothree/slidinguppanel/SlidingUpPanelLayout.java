// Stand-in for SlidingUpPanelLayout: main content (first child) with a panel (second child) that is shown at the bottom when expanded.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The panel starts collapsed (hidden). */
public class SlidingUpPanelLayout extends FrameLayout {
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View panel = getChildAt(1);
        ((LayoutParams) panel.getLayoutParams()).gravity = Gravity.BOTTOM;
        panel.setVisibility(GONE);
    }

    public void setPanelState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        View panel = getChildAt(1);
        // Only EXPANDED shows the panel here, and it appears at once. In SlidingUpPanelLayout a
        // collapsed panel stays visible at its panel height, and state changes are animated.
        panel.setVisibility(newState == PanelState.EXPANDED ? VISIBLE : GONE);
        for (PanelSlideListener listener : new ArrayList<>(listeners)) {
            listener.a(panel);
            listener.b(panel, previous, newState);
        }
    }

    /** Adds a panel listener. */
    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public enum PanelState {
        EXPANDED, COLLAPSED, HIDDEN
    }

    /** Panel listener: a = the panel moved, b = its state changed. */
    public interface PanelSlideListener {
        void a(View panel);

        void b(View panel, PanelState previousState, PanelState newState);
    }
}
