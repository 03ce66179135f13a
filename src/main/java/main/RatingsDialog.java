/*
 * Builds its whole layout in code: for each rating aspect, a translated label and a five-star bar,
 * followed by a Submit button. The bars are kept by rating id. Submit reads them back as star
 * counts, sends them with the latest order id, clears the order-ratings flag and closes the
 * dialog.
 */
package main;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixravel.solosdk.SoloClient;
import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.cache.AppCache;
import utils.LanguageManager;

/**
 * Asks for one to five stars per rated aspect of the latest order; Submit sends them to the SDK.
 */
public class RatingsDialog extends Dialog {
    public RatingsDialog(Context context, List<Rating> ratings) {
        super(context);
        AppCache cache = AppCache.getInstance();
        setTitle(cache.translateOrDefault("rate_your_order", "Rate your order"));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, not density-independent units.
        layout.setPadding(32, 32, 32, 32);
        // The LinkedHashMap keeps the order of the ratings, so stars are sent in display order. A
        // duplicate rating id replaces the earlier bar in the map, while both bars stay on screen.
        Map<String, RatingBar> bars = new LinkedHashMap<>();
        // An empty list leaves only the Submit button, which then sends an empty map.
        for (Rating rating : ratings) {
            TextView label = new TextView(context);
            label.setText(rating.getName().getValue(LanguageManager.getInstance().getLanguage()));
            layout.addView(label);
            RatingBar bar = new RatingBar(context);
            bar.setNumStars(5);
            // Whole-star steps make getRating return 0 to 5 with no fraction, so the int cast
            // loses nothing. An untouched bar sends 0.
            bar.setStepSize(1);
            layout.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            bars.put(rating.getId(), bar);
        }
        Button submit = new Button(context);
        submit.setText(cache.translateOrDefault("submit", "Submit"));
        submit.setOnClickListener(v -> {
            Map<String, Integer> stars = new LinkedHashMap<>();
            for (Map.Entry<String, RatingBar> entry : bars.entrySet()) {
                stars.put(entry.getKey(), (int) entry.getValue().getRating());
            }
            // The order id is read from the cache at click time, not when the dialog was built.
            SoloClient.getInstance().rateOrder(cache.getLatestOrder(), stars);
            // FirestoreOrderListener sets this flag to true when an order is delivered; clearing
            // it here after sending ends that state. The dialog closes only after rateOrder
            // returns.
            cache.setOrderRatings(false);
            dismiss();
        });
        layout.addView(submit);
        setContentView(layout);
    }
}
