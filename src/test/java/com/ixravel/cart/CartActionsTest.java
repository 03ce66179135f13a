/*
 * Drives the cart screen through CartHarness the way a user would: applying codes, picking digital
 * coupons, removing and editing lines, scheduling, and placing an order. Each action is followed
 * by idle so posted and asynchronous work lands before the asserts, and state is checked both on
 * the bound views and in AppCache and CustomerSession. Totals include a fixed 1.00 added after any
 * discount, so the burger and juice cart is 46 + 7.5 = 53.5 before it and 54.50 after.
 */
package com.ixravel.cart;

import static com.ixravel.cart.CartHarness.idle;
import static com.ixravel.cart.CartHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import com.freshchefgrill.android.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.cart.views.CouponDialogFragment;
import com.ixravel.payment.views.OrderDialogFragment;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.LocalDate;

import app.cache.AppCache;
import app.cache.CustomerSession;
import databinding.CartMainBinding;
import databinding.PaymentSlidingPanelBinding;
import viewutils.ViewUtils;

/** Each cart action as a user takes it on the cart MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class CartActionsTest {
    /**
     * Priced 9, which is under the minimum order checked in the checkout-rules test.
     */
    private static final String MIXED_GRILL = "{\"id\":\"mixed-grill\",\"attributes\":{\"name\":\"Mixed grill\","
            + "\"translatedName\":{\"english\":\"Mixed grill\"},\"price\":9}}";

    /**
     * A customer with only an id is enough for the cart to treat the user as signed in.
     */
    private static void signIn() {
        CustomerSession.instance.setCustomer(new Gson().fromJson("{\"id\":\"cu-1\"}", Customer.class));
    }

    /**
     * Pickup at the given store; both are read back by the cart and by the navigation args.
     */
    private static void pickStore(String id, String name) {
        AppCache.getInstance().setOrderType(OrderType.PICKUP);
        AppCache.getInstance().setOrderStore(new Gson().fromJson("{\"id\":\"" + id + "\",\"attributes\":{\"name\":\""
                + name + "\"}}", Store.class));
    }

    private static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Types the code, taps apply, and idles so the code's result is shown before asserting.
     */
    private static void applyCode(CartMainBinding main, String code) {
        main.promoCode.setText(code);
        main.applyCode.performClick();
        idle();
    }

    @Test
    public void promoCodeAppliesItsDiscountOrFails() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER, CartHarness.JUICE);
        app.openCart();
        CartMainBinding main = app.main();
        applyCode(main, "SAVE10");
        // The code is stored lowercased: "SAVE10" is kept as "save10".
        assertEquals("save10", AppCache.getInstance().getCouponCode());
        assertEquals("save10", text(main.promoCodeText));
        assertEquals("10% off your order", text(main.couponName));
        // 10% of 53.5 is 5.35, and 53.5 - 5.35 + 1.00 gives 49.15.
        assertEquals("-SAR 5.35", text(main.discountPrice));
        assertEquals("SAR 49.15", text(main.totalPrice));
        assertEquals("Remove", text(main.applyCode));

        // Left and opened again, the cart shows the code applied.
        app.activity.binding.mainToolbar.back.performClick();
        app.openCart();
        // main is fetched again since the cart was opened again.
        main = app.main();
        assertEquals("save10", text(main.promoCodeText));
        assertEquals("10% off your order", text(main.couponName));
        assertEquals(View.VISIBLE, main.couponLayout.getVisibility());
        assertEquals("Remove", text(main.applyCode));
        // With a code applied the button reads Remove, so this tap clears the code.
        main.applyCode.performClick();
        idle();
        assertNull(AppCache.getInstance().getCouponCode());
        assertEquals(View.GONE, main.discountLayout.getVisibility());
        assertTrue(main.promoCode.isEnabled());
        // Back to the undiscounted 53.5 + 1.00.
        assertEquals("SAR 54.50", text(main.totalPrice));

        applyCode(main, "nope");
        assertNull(AppCache.getInstance().getCouponCode());
        // An unknown code is refused with an alert and stores nothing.
        assertEquals("Invalid promo code", alertMessage());
        assertEquals(View.GONE, main.discountLayout.getVisibility());
    }

    @Test
    public void couponKindsTakeMoneyOffOrGiveAnItem() {
        CartHarness app = CartHarness.launch(CartHarness.JUICE);
        app.openCart();
        CartMainBinding main = app.main();
        // An amount never takes more than the subtotal: 5 off 7.5, then the packaging charge.
        applyCode(main, "less5");
        // 5 off a 7.5 juice: 7.5 - 5 + 1.00 = 3.50.
        assertEquals("-SAR 5.00", text(main.discountPrice));
        assertEquals("SAR 3.50", text(main.totalPrice));
        // Removes the code before the cart is replaced with a juice priced 3.
        main.applyCode.performClick();
        AppCache.getInstance().setCartMenuItems(new ArrayList<>());
        AppCache.getInstance().addToCart(CartHarness.item(CartHarness.JUICE.replace("7.5", "3")));
        applyCode(main, "less5");
        // Capped at the subtotal: 3 off 3, leaving only the 1.00.
        assertEquals("-SAR 3.00", text(main.discountPrice));
        assertEquals("SAR 1.00", text(main.totalPrice));
        main.applyCode.performClick();
        // An item coupon adds its item, free, and takes nothing off.
        applyCode(main, "freedrink");
        assertEquals(View.VISIBLE, main.promotionalItemLayout.getVisibility());
        assertEquals("Cola", text(main.promoItem.namePromotion));
        assertEquals("FREE", text(main.promoItem.totalPricePromotion));
        assertEquals(View.GONE, main.discountLayout.getVisibility());
        // The free item counts: juice 1 + cola 1 = 2.
        assertEquals(2, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void digitalCouponsOpenOnTheCartAndApplyCampaigns() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER, CartHarness.JUICE);
        // Signed in before opening, so the coupon dialog is showing as soon as the cart opens.
        signIn();
        CartFragment cart = app.openCart();
        CouponDialogFragment dialog = cart.digitalCouponDialog;
        assertTrue(dialog.getDialog().isShowing());
        ViewGroup rows = (ViewGroup) dialog.getView();
        // Row 1 is the first campaign; the clicks below pick rows by index, with row 3 removing
        // the applied one.
        assertEquals("Summer 25% off", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        // Advances the main looper 200 ms rather than just idling, so work posted with a delay
        // runs too.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        CartMainBinding main = app.main();
        assertEquals("summer-25", AppCache.getInstance().getCampaignPromo().getId());
        assertEquals("Summer 25% off", text(main.campaignName));
        assertEquals("Change promo", text(main.campaignLabel));
        // 25% of 53.5 is 13.375, shown rounded as 13.38.
        assertEquals("-SAR 13.38", text(main.discountPrice));

        // The campaign row lists the coupons again; "Remove" drops the campaign.
        main.campaignLayout.performClick();
        idle();
        rows = (ViewGroup) cart.digitalCouponDialog.getView();
        // The applied campaign's row is marked by a leading character.
        assertTrue(text(rows.getChildAt(1)).startsWith("\u2713"));
        rows.getChildAt(3).performClick();
        idle();
        // Removing leaves no campaign and hides the discount row.
        assertNull(AppCache.getInstance().getCampaignPromo());
        assertEquals("Show promos", text(main.campaignLabel));
        assertEquals(View.GONE, main.discountLayout.getVisibility());

        // An "item" campaign shows its item; deleting the item drops the campaign.
        main.campaignLayout.performClick();
        idle();
        ((ViewGroup) cart.digitalCouponDialog.getView()).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("Fries", text(main.promoItem.namePromotion));
        assertEquals(View.VISIBLE, main.promotionalItemLayout.getVisibility());
        // Deleting the campaign's item also clears the campaign itself.
        main.promoItem.promotionDelete.performClick();
        idle();
        assertNull(AppCache.getInstance().getCampaignPromo());
        assertEquals(View.GONE, main.promotionalItemLayout.getVisibility());
    }

    @Test
    public void linesOpenForEditingAndRemoveAfterConfirming() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER, CartHarness.JUICE);
        app.openCart();
        CartMainBinding main = app.main();
        // Counts events before the removal so exactly one new event can be checked.
        int events = FirebaseAnalytics.getInstance(app.activity).events.size();
        // Row 1 is the juice.
        main.cartsList.getChildAt(1).findViewById(R.id.item_remove).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove this item from your cart?", alertMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, main.cartsList.getChildCount());
        assertEquals("Burger", text(main.cartsList.getChildAt(0).findViewById(R.id.item_name)));
        // Only the 46 burger remains: 46 + 1.00 = 47.00.
        assertEquals("SAR 47.00", text(main.totalPrice));
        assertEquals("Item removed from cart", ShadowToast.getTextOfLatestToast());
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app.activity);
        assertEquals(events + 1, analytics.events.size());
        assertEquals("remove_from_cart", analytics.events.get(events).first);
        // The event carries the removed item's id in its items array.
        assertEquals("juice", ((Bundle) analytics.events.get(events).second.getParcelableArray("items")[0]).getString("item_id"));

        // Tapping a line opens it for editing, passing its cart position as an argument.
        main.cartsList.getChildAt(0).performClick();
        idle();
        assertEquals(R.id.nav_menu_item, app.destination());
        assertEquals(0, app.destinationArgs().getInt("cart_menu_item_position", -1));
    }

    @Test
    public void orderTypeRowOpensTheOrderTypeScreen() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER);
        pickStore("olaya", "Olaya");
        app.openCart();
        app.main().containerOrderTypeMain.performClick();
        idle();
        assertEquals(R.id.nav_order_type, app.destination());
        Bundle args = app.destinationArgs();
        // Opened from the cart row: fromCart set, checkout not, and the picked store's id.
        assertTrue(args.getBoolean("fromCart"));
        assertFalse(args.getBoolean("checkout"));
        assertEquals("olaya", args.getString("storeId"));
    }

    @Test
    public void scheduleIsPickedConfirmedAndRemoved() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER);
        CartFragment cart = app.openCart();
        TextView scheduleLabel = app.activity.binding.scheduleOrderLabel;
        assertEquals(View.VISIBLE, scheduleLabel.getVisibility());
        scheduleLabel.performClick();
        idle();
        PaymentSlidingPanelBinding panel = cart.binding.paymentSlidingPanel;
        // Tapping the label shows the schedule panel inside the cart.
        assertEquals(View.VISIBLE, cart.binding.panel.getVisibility());
        // The concept takes orders 3 days ahead: a later day is refused.
        cart.onDateSelected(panel.calendarView, CalendarDay.a(LocalDate.now().plusDays(4)), true);
        panel.confirmButton.performClick();
        idle();
        assertEquals("Please pick a time ahead, within the days we take orders for", alertMessage());
        assertNull(cart.scheduledDate);
        scheduleLabel.performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Calendar day views are tagged with their LocalDate.
        View day = panel.calendarView.findViewWithTag(tomorrow);
        assertTrue(day.isEnabled());
        day.performClick();
        panel.confirmButton.performClick();
        idle();
        CartMainBinding main = app.main();
        assertEquals(View.VISIBLE, main.withSchedLayout.getVisibility());
        // The row's text starts with the date as ViewUtils.formatDate writes it.
        assertTrue(text(main.schedTime).startsWith("Order scheduled for: " + ViewUtils.formatDate(tomorrow.toString())));
        assertEquals(tomorrow.toString(), cart.scheduledDate);
        // Scans the fragments for an OrderDialogFragment, which confirming is expected to show.
        boolean shown = false;
        for (Fragment fragment : app.activity.getSupportFragmentManager().getFragments()) {
            shown |= fragment instanceof OrderDialogFragment;
        }
        assertTrue(shown);
        // Removing the schedule hides the row and clears the date.
        main.removeSched.performClick();
        assertEquals(View.GONE, main.withSchedLayout.getVisibility());
        assertNull(cart.scheduledDate);
    }

    @Test
    public void placeOrderSignsInPicksOrderTypeThenResumes() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER);
        CartFragment cart = app.openCart();
        app.main().placeOrder.performClick();
        idle();
        // Signed out, placing the order goes to sign-in with checkout set.
        assertEquals(R.id.nav_auth, app.destination());
        assertTrue(app.destinationArgs().getBoolean("checkout"));

        // Back from the auth screen still signed out, a second tap opens it with no loading dialog left up.
        Bundle result = new Bundle();
        result.putBoolean("checkout", true);
        // The checkout result is what makes the cart resume the order flow when its screen is
        // shown again.
        FragmentKt.setFragmentResult(cart, result);
        app.activity.navController.popBackStack();
        idle();
        app.main().placeOrder.performClick();
        idle();
        assertEquals(R.id.nav_auth, app.destination());
        // The second attempt leaves no loading dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        signIn();
        FragmentKt.setFragmentResult(cart, result);
        app.activity.navController.popBackStack();
        idle();
        // Signed in now, the resumed flow asks for an order type next.
        assertEquals(R.id.nav_order_type, app.destination());
        assertTrue(app.destinationArgs().getBoolean("checkout"));

        pickStore("olaya", "Olaya");
        FragmentKt.setFragmentResult(cart, result);
        app.activity.navController.popBackStack();
        idle();
        // With a store picked too, the flow reaches checkout with the computed total.
        assertEquals(R.id.nav_checkout, app.destination());
        assertEquals(49.3, app.destinationArgs().getDouble("total"), 0.001);
    }

    @Test
    public void checkoutRulesStopAnInvalidCartInOrder() {
        CartHarness app = CartHarness.launch(MIXED_GRILL);
        signIn();
        pickStore("olaya", "Olaya");
        app.openCart();
        CartMainBinding main = app.main();
        main.placeOrder.performClick();
        idle();
        // Olaya has no mixed grill, and 9 is below its minimum order of 15: both are listed.
        assertEquals("- Mixed grill is not available at this branch\n\n- The minimum order is SAR 15.00", alertMessage());
        // The button stays enabled and the screen stays on the cart, so the user can change the
        // order and retry.
        assertTrue(main.placeOrder.isEnabled());
        assertEquals(R.id.nav_cart, app.destination());

        pickStore("hittin", "Hittin");
        main.placeOrder.performClick();
        idle();
        // A store that is not taking orders is the only thing reported here.
        assertEquals("This branch is not taking orders right now", alertMessage());
        assertEquals(R.id.nav_cart, app.destination());
    }

    @Test
    public void mukafaaRowIsRemoved() {
        // Set before launch so the cart opens with the amount applied.
        AppCache.instance.setMukafaaTransactionAmount(5);
        CartHarness app = CartHarness.launch(CartHarness.JUICE);
        app.openCart();
        CartMainBinding main = app.main();
        assertEquals(View.VISIBLE, main.mukafaaLayout.getVisibility());
        // 7.5 + 1.00 - 5 = 3.50.
        assertEquals("SAR 3.50", text(main.totalPrice));
        main.mukafaaRemove.performClick();
        idle();
        assertEquals(View.GONE, main.mukafaaLayout.getVisibility());
        // Once removed, the amount no longer comes off: 8.50.
        assertEquals("SAR 8.50", text(main.totalPrice));
    }
}
