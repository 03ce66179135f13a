/*
 * Drives the real start-up path for Robolectric tests of the cart. launch runs SplashActivity,
 * fills AppCache with menu lines parsed by Gson, then builds MainActivity from the intent the
 * splash started. openCart taps the toolbar cart button and idles the main looper so navigation
 * settles before the CartFragment is looked up. The other helpers read the resulting state: the
 * fragment's bindings, the current navigation destination and the arguments of the page on top.
 */
package com.ixravel.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.splash.SplashActivity;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import app.cache.AppCache;
import app.cache.CustomerSession;
import databinding.CartMainBinding;

/** Starts the app as the launcher does and opens the cart with MainActivity's cart button. */
final class CartHarness {
    /** Burger 20 with cheese (3) selected, two of them: 46. */
    static final String BURGER = "{\"id\":\"burger\",\"attributes\":{\"name\":\"Burger\",\"translatedName\":{\"english\":\"Burger\"},"
            + "\"price\":20,\"quantity\":2},\"modifierItems\":[{\"id\":\"cheese\",\"attributes\":{\"selected\":true,"
            + "\"price\":3,\"translatedName\":{\"english\":\"Cheese\"}}},{\"id\":\"onion\",\"attributes\":{\"price\":1,"
            + "\"translatedName\":{\"english\":\"Onion\"}}}]}";
    /** Juice 7.5, one: 7.5. */
    static final String JUICE = "{\"id\":\"juice\",\"attributes\":{\"name\":\"Juice\",\"translatedName\":{\"english\":\"Juice\"},"
            + "\"price\":7.5}}";

    /**
     * Set once by launch; every instance helper reaches the screen through it.
     */
    MainActivity activity;

    private CartHarness() {
    }

    /**
     * Tests can edit the BURGER or JUICE strings before passing them here, for example to add
     * locationPrices, and get a matching MenuItem.
     */
    static MenuItem item(String json) {
        return new Gson().fromJson(json, MenuItem.class);
    }

    /** Launches the app signed out, as a new process; the lines go into the cart through AppCache.addToCart. */
    static CartHarness launch(String... lines) {
        // Clears any customer left in the shared session, so every launch starts signed out.
        CustomerSession.instance.setCustomer(null);
        CartHarness harness = new CartHarness();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (String line : lines) {
            // Added after the splash is set up and before MainActivity is built, so the cart is
            // already filled when MainActivity is created.
            AppCache.getInstance().addToCart(item(line));
        }
        // MainActivity is built from the intent the splash started, so it keeps that intent's
        // extras and data.
        Intent next = shadowOf(splash).getNextStartedActivity();
        harness.activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        return harness;
    }

    CartFragment openCart() {
        activity.binding.mainToolbar.cartButton.performClick();
        // Idling the main looper runs the posted navigation and fragment work before cart()
        // searches the fragment manager.
        idle();
        return cart();
    }

    CartFragment cart() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartFragment) {
                return (CartFragment) fragment;
            }
        }
        return null;
    }

    CartMainBinding main() {
        // Call only after openCart, because cart() is null until a CartFragment is attached.
        return cart().binding.main;
    }

    int destination() {
        return activity.navController.getCurrentDestination().id;
    }

    /** The arguments of the page on top of the navigation host. */
    Bundle destinationArgs() {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the newest fragment down and skips dialogs and the navigation host itself, so
        // the first remaining fragment is the visible page; the result is null if only those are
        // attached.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!(fragments.get(i) instanceof DialogFragment) && !(fragments.get(i) instanceof NavHostFragment)) {
                return fragments.get(i).getArguments();
            }
        }
        return null;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
