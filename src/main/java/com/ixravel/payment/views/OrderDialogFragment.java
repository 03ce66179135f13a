/*
 * DialogFragment that builds a one-button alert whose message depends on the scheduled flag given
 * at construction. Both messages and the button text come from the app's translations with English
 * defaults. The OK button has no listener, so tapping it only dismisses the dialog.
 */
package com.ixravel.payment.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.cache.AppCache;

/**
 * Confirms the order's timing to the customer: scheduled for later, or placed for now.
 */
public final class OrderDialogFragment extends DialogFragment {
    /**
     * Fixed for the fragment's life and read only when the dialog is built: true picks the
     * scheduled message, false the one for right away.
     */
    private final boolean scheduled;

    public OrderDialogFragment(boolean scheduled) {
        this.scheduled = scheduled;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCache cache = AppCache.getInstance();
        String message = scheduled
                ? cache.translateOrDefault("order_scheduled_message", "Your order will be prepared for the time you picked.")
                : cache.translateOrDefault("order_now_message", "Your order will be prepared right away.");
        // requireActivity throws IllegalStateException when the fragment has no activity.
        return new AlertDialog.Builder(requireActivity()).setMessage(message)
                .setPositiveButton(cache.translateOrDefault("ok", "OK"), null).create();
    }
}
