/*
 * Checks the cart screen as CartHarness opens it: the lines and totals it renders, the empty
 * state, the label and location shown for each order type, and how store prices, store charges,
 * the Mukafaa amount and a promo code change the total. Cache values that shape the first render
 * are set before openCart. Values changed while the cart is open are followed by
 * CartFragment.update so the screen shows them.
 */
package com.ixravel.cart;

import static com.ixravel.cart.CartHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.freshchefgrill.android.R;
import com.google.gson.Gson;
import com.ixravel.cart.views.CartFragment;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.AppCache;
import databinding.CartMainBinding;

/** The cart as MainActivity's cart button opens it, and the rules its totals rest on. */
@RunWith(RobolectricTestRunner.class)
public class CartScreenTest {
    /**
     * Its id matches the locationPrices key added in the store-price test, so that override
     * applies once this is the order store.
     */
    private static final Store OLAYA = new Gson().fromJson("{\"id\":\"olaya\",\"attributes\":{\"name\":\"Olaya\"}}", Store.class);

    @Test
    public void showsCartLinesAndTotals() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER, CartHarness.JUICE);
        app.openCart();
        assertEquals(R.id.nav_cart, app.destination());
        CartMainBinding main = app.main();
        // One row per cart line, in the order the lines were added.
        assertEquals(2, main.cartsList.getChildCount());
        View burger = main.cartsList.getChildAt(0);
        assertEquals("Burger", text(burger.findViewById(R.id.item_name)));
        // Only the selected modifier is listed, with its count; the unselected onion is left out.
        assertEquals("Cheese(1)", text(burger.findViewById(R.id.item_choices)));
        assertEquals("x2", text(burger.findViewById(R.id.item_quantity)));
        // (20 + 3) x 2 = 46: the selected modifier's price is added per unit before the quantity
        // multiplies.
        assertEquals("SAR 46.00", text(burger.findViewById(R.id.item_price)));
        assertEquals("Juice", text(main.cartsList.getChildAt(1).findViewById(R.id.item_name)));
        // Subtotal 46 + 7.5; the concept's packaging charge of 1 applies with no store picked.
        assertEquals("SAR 53.50", text(main.subtotalPrice));
        assertEquals(1, main.rvServiceCharge.getChildCount());
        assertEquals("SAR 1.00", text(main.rvServiceCharge.getChildAt(0).findViewById(R.id.charge_amount)));
        // 53.50 + 1.00 packaging = 54.50.
        assertEquals("SAR 54.50", text(main.totalPrice));
        // No code is applied yet, so the discount row stays hidden.
        assertEquals(View.GONE, main.discountLayout.getVisibility());
        assertEquals(View.VISIBLE, main.totalVatLabel.getVisibility());
        assertEquals(View.VISIBLE, main.orderNotesCard.getVisibility());
        main.orderNotes.setText("No onions");
        // Typing into the notes field writes straight to AppCache, with no separate save step.
        assertEquals("No onions", AppCache.getInstance().getCartNotes());
        assertTrue(main.placeOrder.isEnabled());
        assertEquals(View.GONE, main.empty.getVisibility());
    }

    @Test
    public void emptyCartOffersTheMenu() {
        // No lines are passed, so the cart opens empty.
        CartHarness app = CartHarness.launch();
        app.openCart();
        CartMainBinding main = app.main();
        assertEquals(View.VISIBLE, main.empty.getVisibility());
        assertEquals("No order found", text(main.emptyTitle));
        assertEquals("GO TO MENU", text(main.goToMenu));
        // Ordering cannot start from an empty cart.
        assertFalse(main.placeOrder.isEnabled());
        assertEquals(View.GONE, main.cartsList.getVisibility());
        assertEquals(View.GONE, main.containerDetails.getVisibility());
        main.goToMenu.performClick();
        CartHarness.idle();
        assertEquals(R.id.nav_menu, app.destination());
    }

    @Test
    public void eachOrderTypeShowsItsLabelAndLocation() {
        CartHarness app = CartHarness.launch(CartHarness.BURGER);
        CartFragment cart = app.openCart();
        CartMainBinding main = app.main();
        AppCache cache = AppCache.getInstance();
        assertEquals("SELECT ORDER TYPE", text(main.orderTypeLabel));
        assertEquals("Please tap here to pick an order type", text(main.orderTypeLocation));

        cache.setOrderStore(OLAYA);
        cache.setOrderType(OrderType.PICKUP);
        // update makes the open screen reread the order type and location from the cache.
        cart.update();
        assertEquals("PICKUP FROM", text(main.orderTypeLabel));
        assertEquals("Olaya", text(main.orderTypeLocation));

        cache.setOrderType(OrderType.DINE_IN);
        // The table number shows only for dine-in; the delivery case below checks that it is
        // hidden again.
        cache.setDineInTableNumber("12");
        cart.update();
        assertEquals("DINE IN AT", text(main.orderTypeLabel));
        assertEquals(View.VISIBLE, main.tableNumberContainer.getVisibility());
        assertEquals("12", text(main.tableNumber));

        cache.setOrderType(OrderType.DELIVERY);
        cache.setOrderDeliveryAddress("12 King Fahd Rd");
        cart.update();
        assertEquals("DELIVER TO", text(main.orderTypeLabel));
        assertEquals("12 King Fahd Rd", text(main.orderTypeLocation));
        assertEquals(View.GONE, main.tableNumberContainer.getVisibility());

        // Curbside needs a car in the cache; its plate number and maker fill the curbside layout.
        CustomerCar car = new Gson().fromJson("{\"attributes\":{\"plateNumber\":\"ABC 123\",\"carMakerName\":\"Toyota\","
                + "\"color\":\"ff0000\"}}", CustomerCar.class);
        cache.setCurbsideCar(car);
        cache.setOrderType(OrderType.CURBSIDE);
        cart.update();
        assertEquals("CURBSIDE PICKUP FROM", text(main.orderTypeLabel));
        assertEquals(View.VISIBLE, main.curbsideLayout.getVisibility());
        assertEquals("ABC 123", text(main.plateNumber));
        assertEquals("Toyota", text(main.makerOtherText));
    }

    @Test
    public void totalsTakeStorePricesStoreChargesAndMukafaa() {
        // Gives the burger a price of 22 at Olaya, used in place of 20 once Olaya is the order
        // store.
        CartHarness app = CartHarness.launch(CartHarness.BURGER.replace("\"price\":20,", "\"price\":20,\"locationPrices\":{\"olaya\":22},"),
                CartHarness.JUICE);
        AppCache cache = AppCache.getInstance();
        cache.setOrderStore(OLAYA);
        cache.setOrderType(OrderType.PICKUP);
        // Set before the cart opens, so the first render already shows the deduction.
        cache.setMukafaaTransactionAmount(5);
        app.openCart();
        CartMainBinding main = app.main();
        // (22 + 3) x 2 + 7.5 = 57.5; Olaya's 5% service charge 2.88 and packaging 1; Mokafa'a takes 5.
        assertEquals("SAR 57.50", text(main.subtotalPrice));
        assertEquals(2, main.rvServiceCharge.getChildCount());
        // The service charge is the first charge row: 5% of 57.50 is 2.875, shown as 2.88.
        assertEquals("SAR 2.88", text(main.rvServiceCharge.getChildAt(0).findViewById(R.id.charge_amount)));
        assertEquals(View.VISIBLE, main.mukafaaLayout.getVisibility());
        assertEquals("-5", text(main.mukafaaSar));
        assertEquals(View.GONE, main.discountLayout.getVisibility());
        // 57.50 + 2.88 + 1.00 - 5 = 56.38.
        assertEquals("SAR 56.38", text(main.totalPrice));

        // With 5 off, the 5% charge is 2.63; the struck-through price is the total without the code.
        main.promoCode.setText("less5");
        main.applyCode.performClick();
        // 57.50 - 5 = 52.50, whose 5% is 2.625, shown as 2.63; 52.50 + 2.63 + 1.00 - 5 = 51.13.
        assertEquals("SAR 51.13", text(main.totalPrice));
        assertEquals("SAR 56.38", text(main.originalPrice));
    }
}
