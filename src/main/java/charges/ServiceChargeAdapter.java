/*
 * Shows service charges as name and amount rows. The list is the one passed in, kept by reference,
 * so later changes to it show only after the adapter is notified.
 */
package charges;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshchefgrill.android.R;

import java.util.ArrayList;

import app.cache.AppCache;
import cache.CurrencyUtils;

/**
 * A row per service charge: its name and amount. The list holds (name, amount) pairs.
 */
public final class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeAdapter.ChargeHolder> {
    private final ArrayList<Pair<String, Double>> charges;

    /**
     * Takes a raw ArrayList. Every element must be a Pair of String and Double, or binding fails
     * when it reads charge.first and charge.second.
     */
    public ServiceChargeAdapter(ArrayList charges) {
        this.charges = charges;
    }

    @Override
    public ChargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChargeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.service_charge_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChargeHolder holder, int position) {
        Pair<String, Double> charge = charges.get(position);
        holder.name.setText(charge.first);
        // The amount uses the same currency formatting as cart lines, with true and the concept's
        // symbol flag.
        holder.amount.setText(CurrencyUtils.Companion.updateCurrency(charge.second, true,
                AppCache.getInstance().getConcept().isCurrencySymbolEnabled()));
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return charges.size();
    }

    static final class ChargeHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;

        ChargeHolder(View view) {
            super(view);
            name = view.findViewById(R.id.charge_name);
            amount = view.findViewById(R.id.charge_amount);
        }
    }
}
