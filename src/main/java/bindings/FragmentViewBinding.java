package bindings;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import databinding.CartMainBinding;
import databinding.PaymentSlidingPanelBinding;

/**
 * The views of a fragment page with a sliding panel, looked up once. The parts are kept as Object
 * so one holder serves each page variant; readers cast them (variant 1 is the cart).
 */
public final class FragmentViewBinding {
    private final ConstraintLayout root;
    public final Object rootLayout;
    public final Object main;
    public final Object panel;
    public final Object paymentSlidingPanel;
    public final Object slidingPanel;
    public final Object stubImage;
    public final int variant;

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
        this.variant = variant;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
