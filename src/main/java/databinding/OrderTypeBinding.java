/*
 * Binding for order_type whose only field is the layout root itself, cast to SlidingUpPanelLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.freshchefgrill.android.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * View binding of res/layout/order_type.xml.
 */
public final class OrderTypeBinding {
    public final SlidingUpPanelLayout slidingPanel;

    private OrderTypeBinding(SlidingUpPanelLayout root) {
        this.slidingPanel = root;
    }

    public static OrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast throws ClassCastException if the layout's root element is another view type; no
        // ids are looked up.
        return new OrderTypeBinding((SlidingUpPanelLayout) inflater.inflate(R.layout.order_type, parent, false));
    }
}
