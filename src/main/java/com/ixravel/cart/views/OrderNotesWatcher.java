/*
 * Text watcher that, after every edit, saves the whole notes text to the shared preferences under
 * "CartNotes"; the other two callbacks do nothing.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import app.cache.AppCache;

/**
 * Keeps the typed order notes as the cart's notes.
 */
public final class OrderNotesWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // apply writes asynchronously, so each keystroke replaces the stored value without
        // blocking; an emptied field stores the empty string.
        AppCache.getInstance().prefs.edit().putString("CartNotes", s.toString()).apply();
    }
}
