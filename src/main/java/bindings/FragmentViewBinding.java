package bindings;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import databinding.CartMainBinding;
import databinding.PaymentSlidingPanelBinding;

/**
 * The views of the cart page (variant 1) and its sliding panel, looked up once. The parts are kept
 * as Object; readers cast them.
 */
public final class FragmentViewBinding {
    private final ConstraintLayout root;
    public final Object rootLayout;
    public final Object main;
    public final Object panel;
    public final Object paymentSlidingPanel;
    public final Object slidingPanel;
    public final Object stubImage;

    public FragmentViewBinding(ConstraintLayout root, ConstraintLayout rootLayout, CartMainBinding main, CardView panel,
            PaymentSlidingPanelBinding paymentSlidingPanel, SlidingUpPanelLayout slidingPanel, ImageView stubImage,
            int variant) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.main = main;
        this.panel = panel;
        this.paymentSlidingPanel = paymentSlidingPanel;
        this.slidingPanel = slidingPanel;
        this.stubImage = stubImage;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
