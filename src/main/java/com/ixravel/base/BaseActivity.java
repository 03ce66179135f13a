/*
 * Gives activities one reusable loading dialog and a single tracked alert, a cart reset that goes
 * to AppCache, and Firebase event logging. Each alert method first closes whatever dialog is open,
 * so no older dialog is left showing without a field pointing to it.
 */
package com.ixravel.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import app.cache.AppCache;

/**
 * Base of the app's activities: the loading dialog and alerts, the cart reset and analytics.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null until the first showLoadingDialog; after that the same dialog is reused.
     */
    private Dialog loadingDialog;
    /**
     * Holds only the latest alert; a new alert replaces it after dismissDialogs has closed the old
     * one.
     */
    private Dialog alertDialog;

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            // Not cancelable, so a back press or outside tap won't close it; only dismissDialogs
            // does.
            loadingDialog.setCancelable(false);
        }
        // Calling again while it is showing does not show it twice.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Closes the loading dialog and any alert this activity shows. */
    public void dismissDialogs() {
        // Null checks let this run before either dialog has ever been created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void showAlertDialog(String title, String message) {
        // Closes the loading dialog too, so the alert never sits under the spinner.
        dismissDialogs();
        // With a null listener, OK still closes the dialog, as AlertDialog buttons do by default.
        alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** A yes/no question, e.g. before an item is removed. */
    public void showDeleteAlertDialog(String title, String message, String positiveText,
                                      DialogInterface.OnClickListener positive, String negativeText,
                                      DialogInterface.OnClickListener negative) {
        // Replaces any alert or spinner in the same way as showAlertDialog.
        dismissDialogs();
        alertDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative).show();
    }

    /** Empties the cart and the order state kept with it. */
    public void clearCart() {
        AppCache.getInstance().clearCart();
    }

    /**
     * Logs an analytics event named eventName with the properties, the action and the value.
     */
    public void logEventAttributesMetric(String eventName, HashMap<String, String> properties, String action,
                                         double value) {
        Bundle params = new Bundle();
        // Null properties are allowed; only the action and value are then sent.
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        // Put after the properties, so a property named "action" or "value" is overwritten. For
        // example, properties {items=3} and value 25.0 give items "3", action, and value 25.0.
        params.putString("action", action);
        params.putDouble("value", value);
        FirebaseAnalytics.getInstance(this).logEvent(eventName, params);
    }
}
