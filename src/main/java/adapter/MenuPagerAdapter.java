/*
 * Feeds a RecyclerView-backed pager with one centred TextView page per category of menuPresenter,
 * and each page shows that category's name. Only the page count allows for a missing presenter.
 * getPageTitle, and so binding and tab labelling, need menuPresenter to be set first.
 */
package adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import presenter.MenuPresenter;

/**
 * Pages of the menu, one per category of its presenter; none until the presenter is set.
 */
public class MenuPagerAdapter extends RecyclerView.Adapter<MenuPagerAdapter.Page> {
    public MenuPresenter menuPresenter;

    public CharSequence getPageTitle(int position) {
        return menuPresenter.categories.get(position);
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        return new Page(view);
    }

    @Override
    public void onBindViewHolder(Page holder, int position) {
        ((TextView) holder.itemView).setText(getPageTitle(position));
    }

    @Override
    public int getItemCount() {
        // There are zero pages until menuPresenter is assigned, so no page is bound before then.
        return menuPresenter == null ? 0 : menuPresenter.categories.size();
    }

    public static final class Page extends RecyclerView.ViewHolder {
        Page(TextView view) {
            super(view);
        }
    }
}
