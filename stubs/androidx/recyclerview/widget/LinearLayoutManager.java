// Stand-in for androidx LinearLayoutManager: sets a RecyclerView's items in a column (VERTICAL) or a row (0).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
