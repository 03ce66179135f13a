// Stand-in for SegmentedButtonGroup: a row of segments (its children), one selected, telling a listener when the selection changes.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    private int position = -1;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int index = indexOfChild(child);
        child.setOnClickListener(v -> setPosition(index, true));
        mark(child, index == position);
    }

    /** Selects the segment at position; the listener hears of it when the selection changes. */
    public void setPosition(int position, boolean animate) {
        if (position == this.position) {
            return;
        }
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            mark(getChildAt(i), i == position);
        }
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    private static void mark(View segment, boolean selected) {
        segment.setSelected(selected);
        segment.setAlpha(selected ? 1f : 0.5f);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
