package deeplink;

/**
 * The deep link the app was opened with, kept until MainActivity handles it; empty when none.
 */
public final class DeepLink {
    /** The whole link, e.g. "https://host/promos/<campaign id>", ".../cart" or ".../order/<id>". */
    public static String sDeepLink = "";
    /** The link's last path segment: the campaign id of a promo link. */
    public static String sDeepLinkParam = "";
}
