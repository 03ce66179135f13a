/*
 * Fragment that, on view creation, inflates new_menu, builds a fresh pager adapter and a
 * MenuPresenter over the shared AppCache, and exposes all three through public fields so other
 * code can wire them together; the binding's root becomes its content.
 */
package com.ixravel.newmenu.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import adapter.MenuPagerAdapter;
import app.cache.AppCache;
import databinding.NewMenuBinding;
import presenter.MenuPresenter;

/**
 * The menu as pages of categories under tabs; c_2 case 19 binds the pager and the tabs.
 */
public class NewMenuFragment extends Fragment {
    /**
     * All three fields are null until onCreateView runs and are replaced each time the view is
     * recreated.
     */
    public NewMenuBinding binding;
    public MenuPagerAdapter pagerAdapter;
    public MenuPresenter menuPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewMenuBinding.inflate(inflater, container);
        pagerAdapter = new MenuPagerAdapter();
        menuPresenter = new MenuPresenter(AppCache.getInstance());
        return binding.root;
    }
}
