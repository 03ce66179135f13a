/*
 * Formats an amount with two fixed decimals or through PriceUtils, then adds the current concept's
 * currency code from AppCache in front when asked.
 */
package cache;

import java.util.Locale;

import app.cache.AppCache;

/**
 * Amounts as price texts, with the concept's currency code when the concept shows it.
 */
public final class CurrencyUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** E.g. "SAR 12.50"; without twoDecimals a whole amount has none ("SAR 12"). */
        public CharSequence updateCurrency(double amount, boolean twoDecimals, boolean currencyEnabled) {
            // Locale.US keeps a dot as the decimal sign whatever the device locale is.
            String text = twoDecimals ? String.format(Locale.US, "%.2f", amount)
                    : PriceUtils.getFormattedPrice(amount).toString();
            if (!currencyEnabled) {
                return text;
            }
            return AppCache.getInstance().getConcept().getCurrencyCode() + " " + text;
        }
    }
}
