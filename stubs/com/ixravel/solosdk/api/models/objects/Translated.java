// Stand-in for the SDK's translated text: a plain Gson class with the English, French and Arabic texts.
package com.ixravel.solosdk.api.models.objects;

public class Translated {
    private String english;
    private String french;
    private String arabic;

    public String getEnglish() {
        return english;
    }

    public String getFrench() {
        return french;
    }

    public String getArabic() {
        return arabic;
    }

    /**
     * English for a language starting with "en", French for "fr", Arabic otherwise.
     */
    public String getValue(String language) {
        String lang = language == null ? "" : language.toLowerCase();
        return lang.startsWith("en") ? english : lang.startsWith("fr") ? french : arabic;
    }
}
