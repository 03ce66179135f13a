/*
 * A singleton facade. Both methods ask LocaleManager on every call and cache nothing, so they
 * follow changes made there.
 */
package utils;

import app.cache.LocaleManager;

/**
 * The UI language as the screens ask for it; hands on to app.cache.LocaleManager, which keeps it.
 */
public final class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return LocaleManager.getInstance().getLanguage();
    }

    /** True for Arabic, the concept's secondary language. */
    public boolean isSecondaryLanguage() {
        // The result depends only on isEnglish, so any language other than English counts as
        // secondary here, not only Arabic.
        return !LocaleManager.getInstance().isEnglish();
    }
}
