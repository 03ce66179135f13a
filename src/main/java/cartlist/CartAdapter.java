/*
 * Binds cart lines from the presenter into rows and sends row taps back to it. The adapter keeps
 * no copy of the lines: both binding and counting read presenter.getCartItems() each time, so the
 * presenter owns the list. After the list changes, the adapter must be notified before the rows
 * match it again. Prices and labels are formatted through AppCache's concept and translations.
 */
package cartlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchefgrill.android.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.cache.AppCache;
import app.cache.LocaleManager;
import cache.CurrencyUtils;
import cache.PriceUtils;
import cart.CartPresenter;

/**
 * A row per cart line: name, selected choices, quantity and price; tapping the row edits the
 * line, its remove button asks to remove it.
 */
public final class CartAdapter extends RecyclerView.Adapter<CartAdapter.LineHolder> {
    private final Context context;
    private final CartPresenter presenter;

    public CartAdapter(Context context, CartPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder(LayoutInflater.from(context).inflate(R.layout.cart_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        // Reads the live list, so position must be within the presenter's current size.
        MenuItem item = presenter.getCartItems().get(position);
        AppCache cache = AppCache.getInstance();
        holder.name.setText(item.getName(LocaleManager.getInstance().getLanguage()));
        String choices = presenter.getChoicesText(item);
        holder.choices.setText(choices);
        // An empty choices text hides the line instead of leaving a blank gap.
        holder.choices.setVisibility(choices.isEmpty() ? View.GONE : View.VISIBLE);
        // The quantity is turned into a string before formatting, and "x" is put in front of the
        // result.
        holder.quantity.setText("x" + PriceUtils.formatQuantity(String.valueOf(item.getAttributes().getQuantity())));
        // The line total comes from the presenter; true and the concept's symbol flag control
        // currency formatting.
        holder.price.setText(CurrencyUtils.Companion.updateCurrency(presenter.getLineTotal(item), true,
                cache.getConcept().isCurrencySymbolEnabled()));
        // Fallback English labels are used when no translation exists for the key.
        holder.remove.setText(cache.translateOrDefault("remove_caps", "Remove"));
        holder.edit.setText(cache.translateOrDefault("edit", "Edit"));
        // getAdapterPosition is read at tap time, so a row moved since binding reports its current
        // index.
        holder.remove.setOnClickListener(view -> presenter.onRemoveClicked(holder.getAdapterPosition()));
        holder.edit.setOnClickListener(view -> presenter.onItemClicked(holder.getAdapterPosition()));
        // The whole row and its edit button both call onItemClicked and behave the same.
        holder.itemView.setOnClickListener(view -> presenter.onItemClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return presenter.getCartItems().size();
    }

    /**
     * Looks up each row's six views once, when the row is created, so binding does not search the
     * layout again.
     */
    static final class LineHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView choices;
        final TextView quantity;
        final TextView price;
        final TextView remove;
        final TextView edit;

        LineHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            choices = view.findViewById(R.id.item_choices);
            quantity = view.findViewById(R.id.item_quantity);
            price = view.findViewById(R.id.item_price);
            remove = view.findViewById(R.id.item_remove);
            edit = view.findViewById(R.id.item_edit);
        }
    }
}
