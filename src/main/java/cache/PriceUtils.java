/*
 * Formats prices with at most two decimals, the same in every locale, and passes quantities
 * through LocaleHelper.
 */
package cache;

import java.util.Locale;

import utils.LocaleHelper;

/**
 * Price and quantity texts.
 */
public final class PriceUtils {
    private PriceUtils() {
    }

    /** Two decimals, dropped for a whole amount: 12 gives "12", 12.5 gives "12.50". */
    public static CharSequence getFormattedPrice(double amount) {
        // Rounding to cents comes first, so 12.004 becomes 12.0 and prints "12" rather than
        // "12.00".
        double rounded = Math.round(amount * 100) / 100.0;
        if (rounded == Math.rint(rounded)) {
            return String.valueOf((long) rounded);
        }
        return String.format(Locale.US, "%.2f", rounded);
    }

    /** A quantity in the app language's digits. */
    public static String formatQuantity(String quantity) {
        return LocaleHelper.localize(quantity);
    }

    /**
     * Always gives two decimals, unlike getFormattedPrice, so 12 gives "12.00".
     */
    public static CharSequence formatPrice(double price, boolean currencyEnabled) {
        return CurrencyUtils.Companion.updateCurrency(price, true, currencyEnabled);
    }
}
