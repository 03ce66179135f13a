/*
 * Fragment that inflates main_view through MainView, keeps that binding in a public field so other
 * code can reach its loading view, and returns the binding's root as its content.
 */
package com.ixravel.history.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import databinding.MainView;

/**
 * An order of the history; c_2 case 17 hides its loading view.
 */
public class OrderFragment extends Fragment {
    /**
     * Null until onCreateView runs; replaced with a fresh binding each time the view is recreated.
     */
    public MainView binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MainView.inflate(inflater, container);
        return binding.root;
    }
}
