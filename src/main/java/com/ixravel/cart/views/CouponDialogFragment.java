/*
 * Shows the campaigns as a vertical list of buttons built in code and reports taps to the
 * listener. The fields may be set before the view exists. onCreateView then builds the list, and
 * refresh rebuilds it in place once content is set. Every rebuild clears content and adds the
 * title, one row per campaign, Remove when one is selected, and Close last. The listener must be
 * set before any button is tapped.
 */
package com.ixravel.cart.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixravel.solosdk.api.models.objects.Campaign;

import java.util.ArrayList;
import java.util.List;

import app.cache.AppCache;

/**
 * The customer's digital coupons: tapping one selects it, "Remove" drops the selected one,
 * "Close" closes the list. The choice goes to the listener.
 */
public final class CouponDialogFragment extends DialogFragment {
    /**
     * Together with loading, this decides whether campaign rows can be tapped.
     */
    public boolean enabled;
    public List<Campaign> campaigns = new ArrayList<>();
    public CouponListener listener;
    /**
     * -1 means no coupon is selected; any other value is an index into campaigns.
     */
    public int selectedPosition = -1;
    private boolean loading;
    /**
     * Null until onCreateView runs; refresh checks it so it only stores values before the view
     * exists.
     */
    private LinearLayout content;

    public interface CouponListener {
        /**
         * refresh is true when a coupon was already selected at the time of the tap; index is the
         * tapped row.
         */
        void onCouponSelected(boolean refresh, int index);

        void onCouponRemoved();

        void onClose();
    }

    /** Shows new coupons in the open list; while loading they can't be tapped. */
    public void refresh(boolean enabled, boolean loading, int selectedPosition, List campaigns) {
        this.enabled = enabled;
        this.loading = loading;
        this.selectedPosition = selectedPosition;
        // Takes a raw List, which must hold Campaign objects, because fill reads each one's
        // attributes.
        this.campaigns = campaigns;
        if (content != null) {
            fill();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // 16 is in dp; at density 2.0 it becomes 32 pixels on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        fill();
        return content;
    }

    private void fill() {
        AppCache cache = AppCache.getInstance();
        // Clearing first stops a refresh from stacking a second copy of the list under the first.
        content.removeAllViews();
        TextView title = new TextView(requireContext());
        title.setText(cache.translateOrDefault("my_promos", "MY PROMOS"));
        content.addView(title);
        for (int i = 0; i < campaigns.size(); i++) {
            // Copied to a final local so each row's lambda keeps its own index.
            int index = i;
            Button row = new Button(requireContext());
            row.setAllCaps(false);
            // The selected row gets a check mark prefix; with selectedPosition -1 no row gets one.
            row.setText((i == selectedPosition ? "\u2713 " : "") + campaigns.get(i).getAttributes().getName());
            // Rows are disabled whenever coupons are not enabled or a load is running.
            row.setEnabled(enabled && !loading);
            // selectedPosition is read from the field at tap time, so a later refresh changes the
            // refresh flag sent.
            row.setOnClickListener(view -> listener.onCouponSelected(selectedPosition != -1, index));
            content.addView(row);
        }
        // Remove appears only when something is selected; it is not disabled during loading.
        if (selectedPosition != -1) {
            content.addView(button(cache.translateOrDefault("remove_caps", "Remove"), view -> listener.onCouponRemoved()));
        }
        content.addView(button(cache.translateOrDefault("close", "Close"), view -> listener.onClose()));
    }

    /**
     * Builds an action button with default capitalisation, unlike the campaign rows, which turn
     * off all caps.
     */
    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }
}
