/*
 * Labels the tabs of a TabLayoutMediator. For case 19, the tab at each position takes the title
 * that the NewMenuFragment's pagerAdapter gives for the page at that position, so tabs and pages
 * show the same category names. Any other case number throws when a tab is configured.
 */
package androidx.fragment.app;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixravel.newmenu.views.NewMenuFragment;

/**
 * Tab configuration whose body is chosen by {@code caseId}; {@code target} holds the captured target.
 */
public final class w_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public final int caseId;
    public final Object target;

    public w_2(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.caseId) {
            case 19:
                // Each tab of the menu shows its page's category name.
                tab.setText(((NewMenuFragment) this.target).pagerAdapter.getPageTitle(position));
                return;
            default:
                throw new IllegalStateException("w_2 has no case " + this.caseId);
        }
    }
}
