/*
 * Binding for new_menu: inflates the layout without attaching it and looks up the TabLayout and
 * the ViewPager2 by id, so whoever holds the binding can link the two.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.freshchefgrill.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/new_menu.xml.
 */
public final class NewMenuBinding {
    public final View root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private NewMenuBinding(View root) {
        this.root = root;
        this.tabLayout = root.findViewById(R.id.tab_layout);
        // A missing id leaves the field null; the generic findViewById casts to ViewPager2 here,
        // so a view of another type fails at construction.
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static NewMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new NewMenuBinding(inflater.inflate(R.layout.new_menu, parent, false));
    }
}
