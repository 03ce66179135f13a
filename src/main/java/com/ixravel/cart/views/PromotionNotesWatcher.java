/*
 * Text watcher bound to one MenuItem: after each edit it writes the whole text into that item's
 * notes attribute, then hands the same item to AppCache as the campaign promotion item.
 */
package com.ixravel.cart.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.cache.AppCache;

/**
 * Keeps the typed notes on the campaign's promotional item.
 */
public final class PromotionNotesWatcher implements TextWatcher {
    /**
     * Edited in place; this same instance is passed back to the cache on every change.
     */
    private final MenuItem menuItem;

    public PromotionNotesWatcher(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        menuItem.getAttributes().setNotes(s.toString());
        // Runs after the notes are set, so the cache always receives the item with its latest
        // notes.
        AppCache.getInstance().setCampaignPromotionMenuItem(menuItem);
    }
}
