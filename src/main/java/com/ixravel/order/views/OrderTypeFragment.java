/*
 * Fragment whose content view is the sliding-up panel itself, since the order_type layout's root
 * is a SlidingUpPanelLayout; the public binding lets other code control that panel.
 */
package com.ixravel.order.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import databinding.OrderTypeBinding;

/**
 * The order type screen; c_2 case 20 collapses its sliding panel.
 */
public class OrderTypeFragment extends Fragment {
    public OrderTypeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderTypeBinding.inflate(inflater, container);
        // The panel is the layout root, so returning it returns the whole inflated view.
        return binding.slidingPanel;
    }
}
