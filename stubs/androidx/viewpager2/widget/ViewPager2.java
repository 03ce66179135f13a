// Stand-in for androidx ViewPager2: shows one page of a RecyclerView adapter at a time, switched with setCurrentItem.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {
    private RecyclerView.Adapter adapter;
    private int current;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }
    };

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Null detaches the pages. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, whereas ViewPager2 clamps it to the first or last
        // page.
        if (item == current || adapter == null || item < 0 || item >= adapter.getItemCount()) {
            return;
        }
        current = item;
        showPage();
        for (OnPageChangeCallback callback : callbacks) {
            callback.onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        current = Math.max(0, Math.min(current, count - 1));
        if (count > 0) {
            // This always uses view type 0 and a fresh holder for every page shown, unlike
            // ViewPager2, which asks getItemViewType and recycles holders.
            RecyclerView.ViewHolder page = adapter.createViewHolder(this, 0);
            adapter.bindViewHolder(page, current);
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
