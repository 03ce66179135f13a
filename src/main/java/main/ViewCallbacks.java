/*
 * Three argument-free setup hooks that a screen implements.
 */
package main;

/**
 * The set-up steps a screen's presenter runs when it starts.
 */
public interface ViewCallbacks {
    void setupViews();

    void setupTranslations();

    void setupFonts();
}
