/*
 * A single start method; MainPresenterImpl's start also checks for a language change after setup.
 */
package ui;

/**
 * A screen's presenter. start() sets the screen up: it calls the view's setupViews,
 * setupTranslations and setupFonts, in that order.
 */
public interface BasePresenter {
    void start();
}
