// Stand-in for Material's TabLayoutMediator: gives a TabLayout one tab per ViewPager2 page and keeps the two selections in step.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 pager;
    private final TabConfigurationStrategy strategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.strategy = strategy;
    }

    /** The pager must have its adapter already; the tabs are rebuilt when its data changes. */
    public void attach() {
        RecyclerView.Adapter adapter = pager.getAdapter();
        // With no adapter this fails with a NullPointerException, whereas the library throws
        // IllegalStateException.
        populate(adapter);
        // Only onChanged rebuilds the tabs here, while the library also rebuilds on item inserts,
        // removals and moves.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                populate(adapter);
            }
        });
        tabLayout.addOnTabSelectedListener(tab -> pager.setCurrentItem(tab.getPosition()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

    private void populate(RecyclerView.Adapter adapter) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (tabLayout.getTabCount() > 0) {
            tabLayout.selectTab(tabLayout.getTabAt(pager.getCurrentItem()));
        }
    }

    /** Sets up the tab of one page, for example its text. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }
}
