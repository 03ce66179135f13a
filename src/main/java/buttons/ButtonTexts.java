package buttons;

import android.widget.TextView;

import translations.TranslationUtils;

public final class ButtonTexts {
    private ButtonTexts() {
    }

    /** A button's translated text, or defaultText. */
    public static void setTranslatedText(String key, String defaultText, TextView button) {
        TranslationUtils.setTranslatedText(key, defaultText, button);
    }
}
