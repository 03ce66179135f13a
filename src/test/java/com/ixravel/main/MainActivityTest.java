/*
 * Exercises MainActivity end to end in Robolectric. Each test edits the client's in-memory fixture
 * data, the cart preferences or the sessions, then starts SplashActivity with an intent and builds
 * MainActivity from the intent the splash forwards. It then asserts on destinations, bindings,
 * started intents and services, toasts and dialogs. Fixture changes are made before launch or
 * followed by a pause and resume, so the screen picks them up. @Before puts the customer, auth
 * session and deep-link statics back to a known state, and @After signs out again, so one test's
 * sign-in or pending link does not reach the next.
 */
package com.ixravel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.freshchefgrill.android.BuildConfig;
import com.freshchefgrill.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.ixravel.chat.ChatService;
import com.ixravel.solosdk.SoloClient;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.splash.SplashActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cache.AppCache;
import app.cache.CustomerSession;
import auth.AuthSession;
import databinding.ActivityMainBinding;
import deeplink.DeepLink;
import main.RatingsDialog;

/**
 * MainActivity as the launcher opens it, one test per task of the screen and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Custom-scheme prefix; a campaign id appended to it forms a promo deep link.
     */
    private static final String PROMO_LINK = "freshchefgrill://open/promos/";

    @Before
    public void resetSessions() {
        CustomerSession.instance.setCustomer(null);
        AuthSession.instance.clear();
        // DeepLink keeps the pending link in static fields, which outlive activities and tests
        // until they are reset here.
        DeepLink.sDeepLink = "";
        DeepLink.sDeepLinkParam = "";
    }

    @After
    public void signOut() {
        // Signs out after each test too, so no customer set by a test stays in the shared session.
        CustomerSession.instance.setCustomer(null);
    }

    private static JsonObject data(String collection) {
        // Returns the first entry of a collection in the client's fixture. Tests change the
        // returned object in place to change what the app reads.
        return SoloClient.getInstance().data.getAsJsonArray(collection).get(0).getAsJsonObject();
    }

    private static void signIn(String customerId) {
        // Looks the customer up in the fixture by id and puts it in the session directly, without
        // a login call.
        CustomerSession.instance.setCustomer(SoloClient.getInstance().find("customers", customerId, Customer.class));
    }

    private static void putThreeItemsInTheCart() {
        // Item a has quantity 2 and b has none, which counts as one, so the toolbar shows 3.
        // commit writes synchronously, so the value is stored before the next launch reads it.
        AppCache.getInstance().prefs.edit()
                .putString("CartMenuItems", "[{\"id\":\"a\",\"attributes\":{\"quantity\":2}},{\"id\":\"b\"}]").commit();
    }

    /** The launcher with this intent, then the MainActivity it opens, set up and resumed. */
    private static ActivityController<MainActivity> launch(Intent intent) {
        // The splash must hand off to MainActivity and finish; both are asserted, so a test fails
        // at launch if start-up takes another route.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return open(next);
    }

    private static ActivityController<MainActivity> open(Intent intent) {
        // setup takes the activity through create, start and resume; idling then runs the work
        // posted during those steps.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN)).get();
    }

    private static int destination(MainActivity activity) {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private static Bundle arguments(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the newest fragment's arguments as the current page's. Unlike CartHarness it does
        // not skip dialogs, so the page itself must be on top.
        return fragments.get(fragments.size() - 1).getArguments();
    }

    @Test
    public void orderingModeStartsOnTheMenuWithQuickOrderHighlighted() {
        MainActivity activity = launch();
        ActivityMainBinding binding = activity.getBinding();

        assertEquals(R.id.nav_menu, destination(activity));
        assertEquals(R.id.nav_menu, activity.getSelectedNavId());
        // The selected sidebar row takes the first colour and the others take the second; the
        // subscription test checks that the same colour moves to its row.
        assertEquals(Color.parseColor("#C62828"), binding.sidebar.quickOrderLabel.getCurrentTextColor());
        assertEquals(Color.parseColor("#1E1E1E"), binding.sidebar.subscriptionsLabel.getCurrentTextColor());
        assertEquals(View.VISIBLE, binding.mainToolbar.cartIcon.getVisibility());
        assertEquals("Sign in", binding.sidebar.signin.getText().toString());
        assertEquals("Register", binding.sidebar.register.getText().toString());
        assertEquals("Version 1.0", binding.sidebar.versionBuild.getText().toString());
        assertEquals(View.VISIBLE, binding.sidebar.language.container.getVisibility());
        // Nobody is signed in, so the chat service is stopped rather than started.
        assertEquals(ChatService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void subscriptionModeShowsTheSubscriptionMenuWithoutTheCart() {
        // Mode 2 switches the start page to the subscription menu; it is set in the fixture before
        // launch so start-up reads it.
        SoloClient.getInstance().data.getAsJsonObject("settings").addProperty("MODE_KEY", 2);
        // Without a secondary language the switcher becomes INVISIBLE, not GONE, so it still takes
        // its space in the sidebar.
        data("concepts").remove("secondaryLanguage");

        MainActivity activity = launch();
        ActivityMainBinding binding = activity.getBinding();

        assertEquals(R.id.nav_subscriptions, destination(activity));
        assertEquals("SUBSCRIPTION MENU", binding.mainToolbar.title.getText().toString());
        assertEquals(View.GONE, binding.mainToolbar.cartIcon.getVisibility());
        assertEquals(View.VISIBLE, binding.mainToolbar.scheduleOrder.getVisibility());
        assertEquals(Color.parseColor("#C62828"), binding.sidebar.subscriptionsLabel.getCurrentTextColor());
        assertEquals(View.INVISIBLE, binding.sidebar.language.container.getVisibility());
    }

    @Test
    public void subscriptionModeSidebarRowsAndPromoLinksReachTheirPages() {
        SoloClient.getInstance().data.getAsJsonObject("settings").addProperty("MODE_KEY", 2);
        MainActivity activity = launch();
        activity.getBinding().sidebar.feedback.performClick();
        assertEquals(R.id.nav_feedback, destination(activity));

        // A second launch in the same test shows that a promo link opens the campaign page in
        // subscription mode too.
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PROMO_LINK + "summer-25"))).get();
        assertEquals(R.id.nav_campaign_detail, destination(activity));
    }

    @Test
    public void resumeShowsTheCartCountAndClearsAnExpiredOrMenuOnlyCart() {
        // Written before launch, so the first resume already has items to count.
        putThreeItemsInTheCart();
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        ActivityMainBinding binding = controller.get().getBinding();
        assertEquals(View.VISIBLE, binding.mainToolbar.cartCount.getVisibility());
        assertEquals("3", binding.mainToolbar.cartCount.getText().toString());

        AppCache.getInstance().setCartExpired(true);
        // Pausing and resuming runs the resume checks again without recreating the activity.
        controller.pause().resume();
        assertEquals(0, AppCache.getInstance().getCartItemCount());
        // Read with a default of true, so false means the flag was stored as false, not just
        // removed.
        assertFalse(AppCache.getInstance().prefs.getBoolean("CartExpired", true));

        putThreeItemsInTheCart();
        // With menuOnly set in the fixture, the next resume empties the cart again even though it
        // was not marked expired.
        data("applications").getAsJsonObject("attributes").addProperty("menuOnly", true);
        controller.pause().resume();
        assertEquals(0, AppCache.getInstance().getCartItemCount());
    }

    @Test
    public void promoDeepLinkOpensTheCampaignDetailAheadOfAnOrderId() {
        // The link and an order_id extra travel in one intent; the campaign page is what ends on
        // top.
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PROMO_LINK + "summer-25"))
                .putExtra("order_id", "o-9")).get();

        assertEquals(R.id.nav_campaign_detail, destination(activity));
        // The campaign is passed as a JSON string argument, and its id is the last path segment of
        // the link.
        JsonObject campaign = com.google.gson.JsonParser.parseString(arguments(activity).getString("campaign"))
                .getAsJsonObject();
        assertEquals("summer-25", campaign.get("id").getAsString());
        // The link is consumed: the static holds the same value @Before gave it.
        assertEquals("", DeepLink.sDeepLink);
        // The last dialog created must not be left showing over the campaign page.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownPromoStaysOnTheMenuWithAToast() {
        // No campaign with this id is found, so the menu stays and a toast explains why.
        MainActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PROMO_LINK + "gone"))).get();

        assertEquals(R.id.nav_menu, destination(activity));
        assertEquals("This promotion is no longer available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderIdGoesBeforeForceLocationAndACartLinkReopensTheMenu() {
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN).putExtra("order_id", "o-9"));
        MainActivity activity = controller.get();
        assertEquals(R.id.nav_order_detail, destination(activity));
        assertEquals("o-9", arguments(activity).getString("order_id"));
        // The order opens once: back on the menu, a later resume stays there.
        activity.getNavController().popBackStack();
        controller.pause().resume();
        assertEquals(R.id.nav_menu, destination(activity));

        activity = launch(new Intent(Intent.ACTION_MAIN).putExtra("order_id", "o-9")
                .putExtra("forceLocation", true)).get();
        assertEquals(R.id.nav_order_detail, destination(activity));

        activity = launch(new Intent(Intent.ACTION_MAIN).putExtra("forceLocation", true)).get();
        assertEquals(R.id.nav_order_type, destination(activity));
        // Read with a default of true, so the argument is present and false: the order-type page
        // was not opened from the cart.
        assertFalse(arguments(activity).getBoolean("fromCart", true));

        // With a preselected branch in the cache, the cart link lands on the menu and carries that
        // flag as an argument.
        AppCache.getInstance().setPreselectedBranch(true);
        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("freshchefgrill://open/cart"))).get();
        assertEquals(R.id.nav_menu, destination(activity));
        assertTrue(arguments(activity).getBoolean("preselectedBranch"));
    }

    @Test
    public void sidebarRowsFollowTheLoginState() {
        MainActivity activity = launch();
        ActivityMainBinding.Sidebar sidebar = activity.getBinding().sidebar;
        assertEquals("You are currently not signed in", sidebar.welcome.getText().toString());
        // Rows are checked in this order: signin, register, guest, account, history, loyalty, live
        // chat. Signed out, only the first three show.
        assertVisible(sidebar, true, true, true, false, false, false, false);

        // The guest comes from the fixture client's guest login; refreshAccountSection is called
        // by hand to redraw the sidebar from the new session.
        CustomerSession.instance.setCustomer(SoloClient.getInstance().loginGuest());
        activity.refreshAccountSection();
        assertEquals("You are currently signed in as a guest", sidebar.welcome.getText().toString());
        assertEquals(View.GONE, sidebar.customerName.getVisibility());
        // A guest gets register, account, history and live chat, but no sign-in, guest or loyalty
        // row.
        assertVisible(sidebar, false, true, false, true, true, false, true);

        signIn("cu-1");
        activity.refreshAccountSection();
        assertEquals("Welcome back,", sidebar.welcome.getText().toString());
        assertEquals("Sara Ali", sidebar.customerName.getText().toString());
        // A full customer gains loyalty and loses register.
        assertVisible(sidebar, false, false, false, true, true, true, true);
        assertEquals(View.VISIBLE, sidebar.clNotification.getVisibility());

        assertEquals(View.VISIBLE, sidebar.imageSolo.getVisibility());
        // Checks which drawable resource the image was created from.
        assertEquals(R.drawable.solo, shadowOf(sidebar.imageSolo.getDrawable()).getCreatedFromResId());
    }

    private static void assertVisible(ActivityMainBinding.Sidebar sidebar, boolean signin, boolean register,
                                      boolean guest, boolean account, boolean history, boolean loyalty,
                                      boolean liveChat) {
        // Both arrays use the same order, so index i pairs a row with its expected state; the
        // message names the index of the failing row.
        View[] rows = {sidebar.signin, sidebar.register, sidebar.guest, sidebar.account, sidebar.history,
                sidebar.loyalty, sidebar.liveChatLayout};
        boolean[] shown = {signin, register, guest, account, history, loyalty, liveChat};
        for (int i = 0; i < rows.length; i++) {
            // Hidden means GONE, so an INVISIBLE row fails too.
            assertEquals("row " + i, shown[i] ? View.VISIBLE : View.GONE, rows[i].getVisibility());
        }
    }

    @Test
    public void sidebarAndToolbarButtonsNavigateFromHome() {
        // With this home design the app starts on the home page instead of the menu.
        data("applications").getAsJsonObject("attributes").addProperty("homeScreenDesign", "modern");
        signIn("cu-1");
        MainActivity activity = launch();
        ActivityMainBinding binding = activity.getBinding();
        assertEquals(R.id.nav_home, destination(activity));

        binding.mainToolbar.menuButton.performClick();
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Tapping a sidebar row both closes the drawer and navigates.
        binding.sidebar.quickOrder.performClick();
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.nav_quick_order, destination(activity));
        binding.mainToolbar.back.performClick();
        assertEquals(R.id.nav_home, destination(activity));

        // HashMap order is unspecified, so each target returns home with back before the next
        // click, and the checks do not depend on order.
        Map<View, Integer> targets = new HashMap<>();
        targets.put(binding.sidebar.history, R.id.nav_orders);
        targets.put(binding.sidebar.loyalty, R.id.nav_loyalty_top_up);
        targets.put(binding.sidebar.feedback, R.id.nav_feedback);
        targets.put(binding.sidebar.account, R.id.nav_account);
        targets.put(binding.sidebar.favorites, R.id.nav_favorites);
        targets.put(binding.sidebar.subscriptions, R.id.nav_subscriptions);
        targets.put(binding.sidebar.clNotification, R.id.nav_notifications);
        targets.put(binding.mainToolbar.notificationButton, R.id.nav_notifications);
        targets.put(binding.mainToolbar.cartButton, R.id.nav_cart);
        for (Map.Entry<View, Integer> target : targets.entrySet()) {
            target.getKey().performClick();
            // The message is the destination's resource name, so a failure says which target went
            // wrong.
            assertEquals(activity.getResources().getResourceEntryName(target.getValue()),
                    target.getValue().intValue(), destination(activity));
            binding.mainToolbar.back.performClick();
            assertEquals(R.id.nav_home, destination(activity));
        }
        // Back on the start page finishes the activity.
        binding.mainToolbar.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void externalLinksStartViewAndSendIntents() {
        // Signed in, so the customer-only rows such as live chat are shown.
        signIn("cu-1");
        MainActivity activity = launch();
        ActivityMainBinding.Sidebar sidebar = activity.getBinding().sidebar;

        sidebar.ivFacebook.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The social row opens its configured link with a plain view intent, while ivTwitter stays
        // hidden with this fixture.
        assertEquals("https://facebook.example/brand", view.getDataString());
        assertEquals(View.GONE, sidebar.ivTwitter.getVisibility());

        sidebar.liveChatLayout.performClick();
        // Live chat also opens its link with a view intent.
        assertEquals("https://wa.me/966500000001", shadowOf(activity).getNextStartedActivity().getDataString());

        sidebar.icShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends in an id parameter equal to this build's application id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + BuildConfig.APPLICATION_ID));
    }

    @Test
    public void signInLogsOutAndRestartsAtTheSplash() {
        // Everything a sign-out must clear is set first: the customer, the token, both social
        // sign-in flags and a filled cart.
        signIn("cu-1");
        AuthSession.instance.setToken("token-1");
        GoogleSignInClient.signedIn = true;
        LoginManager.getInstance().loggedIn = true;
        putThreeItemsInTheCart();
        MainActivity activity = launch();

        // For a signed-in customer, this row logs out.
        activity.getBinding().sidebar.signin.performClick();

        assertNull(CustomerSession.instance.getCustomer());
        assertNull(AuthSession.instance.getToken());
        assertFalse(GoogleSignInClient.signedIn);
        assertFalse(LoginManager.getInstance().loggedIn);
        assertEquals(0, AppCache.getInstance().getCartItemCount());
        Intent splash = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The flags are compared for equality, so the restart intent may carry no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, splash.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestLoginClosesTheDrawerAndShowsTheGuestAccount() {
        // The cart is filled first to show that becoming a guest empties it.
        putThreeItemsInTheCart();
        MainActivity activity = launch();
        ActivityMainBinding binding = activity.getBinding();
        binding.mainToolbar.menuButton.performClick();

        binding.sidebar.guest.performClick();

        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(0, AppCache.getInstance().getCartItemCount());
        // The guest id and token come from the fixture's guest login.
        assertEquals("guest-7", CustomerSession.instance.getCustomer().getId());
        assertEquals("guest-token-7", AuthSession.instance.getToken());
        assertEquals("You are currently signed in as a guest", binding.sidebar.welcome.getText().toString());
    }

    @Test
    public void notificationBadgeShowsOnlyOnHomeOrMenuWithTheCentreOn() {
        // Signed in with cart items: on the menu, the notification button takes the cart button's
        // slot.
        signIn("cu-1");
        putThreeItemsInTheCart();
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN));
        ActivityMainBinding binding = controller.get().getBinding();
        assertEquals(View.VISIBLE, binding.mainToolbar.notificationBadge.getVisibility());
        assertEquals("2", binding.mainToolbar.notificationBadge.getText().toString());
        assertEquals(View.GONE, binding.mainToolbar.cartButton.getVisibility());
        assertEquals(View.VISIBLE, binding.sidebar.ivNewNotifIndicator.getVisibility());

        binding.sidebar.feedback.performClick();
        assertEquals(View.GONE, binding.mainToolbar.notificationButton.getVisibility());
        // Off home and menu the cart button takes the slot back, with its count.
        assertEquals(View.VISIBLE, binding.mainToolbar.cartButton.getVisibility());
        assertEquals("3", binding.mainToolbar.cartCount.getText().toString());
        binding.mainToolbar.cartButton.performClick();
        assertEquals(R.id.nav_cart, destination(controller.get()));
        // Two backs: from the cart to feedback, then from feedback to the menu.
        binding.mainToolbar.back.performClick();
        binding.mainToolbar.back.performClick();
        assertEquals(View.VISIBLE, binding.mainToolbar.notificationBadge.getVisibility());

        // Turning the centre off in the fixture takes effect on the next resume, which hides both
        // the button and the badge.
        data("concepts").addProperty("notificationCenterEnabled", false);
        controller.pause().resume();
        assertEquals(View.GONE, binding.mainToolbar.notificationButton.getVisibility());
        assertEquals(View.GONE, binding.mainToolbar.notificationBadge.getVisibility());
    }

    @Test
    public void languageSwitchRestartsWithTheFlipAndWithoutTheChat() {
        signIn("cu-1");
        MainActivity activity = launch();
        // Signed in, so launch started the chat service; taking it off the queue here lets the
        // later null check see only services started after the restart.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Counts the events already logged; the switch must add exactly one more.
        int events = FirebaseAnalytics.getInstance(activity).events.size();

        // The second segment is the other language.
        activity.getBinding().sidebar.language.segmentedGroup.getChildAt(1).performClick();

        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertTrue(restart.getBooleanExtra("fromChangeLanguage", false));
        float flipCamera = 8000 * activity.getResources().getDisplayMetrics().density;
        // Before the restart, the drawer's camera distance is not yet the flip value computed
        // above.
        assertTrue(activity.findViewById(R.id.drawer_layout).getCameraDistance() != flipCamera);
        MainActivity arabic = open(restart).get();
        // Advances the main looper's clock by a second, so the flip on the restarted activity can
        // finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View drawer = arabic.findViewById(R.id.drawer_layout);
        assertEquals(flipCamera, drawer.getCameraDistance(), 1f);
        // Rotation back at zero means the flip ended facing front.
        assertEquals(0f, drawer.getRotationY(), 0.01f);
        // No chat service is started after the language restart, unlike on the first launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The history row now shows the label in the other language.
        assertEquals("سجل الطلبات", arabic.getBinding().sidebar.history.getText().toString());
        List<android.util.Pair<String, Bundle>> logged = FirebaseAnalytics.getInstance(arabic).events;
        assertEquals(events + 1, logged.size());
        assertEquals("ChangeLanguage", logged.get(events).first);
        // Exactly one new event, named ChangeLanguage, with the new language under "to".
        assertEquals("ar", logged.get(events).second.getString("to"));
    }

    @Test
    public void orderDocumentKeepsTheDriverAndAsksForRatings() throws InterruptedException {
        signIn("cu-1");
        // Set before launch; the test then writes the order document with this id.
        AppCache.getInstance().setLatestOrder("ord-1");
        MainActivity activity = launch();
        FirebaseApp driverApp = null;
        for (FirebaseApp app : FirebaseApp.getApps(activity)) {
            // Picks the Firebase app registered under the driver name. If several match, the last
            // one wins, and driverApp stays null if none does.
            driverApp = app.getName().equals("com.solo.driver_android") ? app : driverApp;
        }
        Map<String, Object> order = new HashMap<>();
        order.put("driverNumber", "0555");
        order.put("status", "delivered");
        // Writing the order with a driver number and a delivered status is what brings up the
        // ratings dialog.
        FirebaseFirestore.getInstance(driverApp).collection("orders").document("ord-1").set(order);

        Dialog dialog = null;
        // Delivery is not immediate, so the loop sleeps and idles the main looper until the dialog
        // appears, for at most 250 x 20 ms = 5 s.
        for (int i = 0; i < 250 && !(dialog instanceof RatingsDialog); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog instanceof RatingsDialog);
        // The driver number from the document is saved, and the ratings flag is set while the
        // dialog is up.
        assertEquals("0555", AppCache.getInstance().prefs.getString("LatestDriverNumber", null));
        assertTrue(AppCache.getInstance().prefs.getBoolean("OrderRatings", false));

        // In the dialog layout, the content's first child holds the rows: the second row is a
        // RatingBar and the last row is the submit button.
        android.view.ViewGroup rows = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
        rows = (android.view.ViewGroup) rows.getChildAt(0);
        ((android.widget.RatingBar) rows.getChildAt(1)).setRating(4);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        // Submitting writes a rating to the fixture's orderRatings, with the order id and the food
        // stars, and clears the flag.
        JsonObject rated = SoloClient.getInstance().data.getAsJsonArray("orderRatings").get(0).getAsJsonObject();
        assertEquals("ord-1", rated.get("order").getAsString());
        assertEquals(4, rated.getAsJsonObject("stars").get("food").getAsInt());
        assertFalse(AppCache.getInstance().prefs.getBoolean("OrderRatings", true));
    }

    @Test
    public void cmsLinkVersionLabelChatServiceAndToolbarSetters() {
        signIn("cu-1");
        MainActivity activity = launch();
        ActivityMainBinding binding = activity.getBinding();

        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The chat service intent names the service class as its action, not as a component.
        assertEquals(ChatService.class.getName(), chat.getAction());

        assertEquals("Calories", binding.sidebar.caloriesPageLabel.getText().toString());
        // The CMS link label is underlined, and tapping it shows the page body in an alert dialog.
        assertTrue((binding.sidebar.caloriesPageLabel.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        binding.sidebar.caloriesPageLabel.performClick();
        AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Adults need about 2000 calories a day.", shadowOf(page).getMessage().toString());

        long down = SystemClock.uptimeMillis();
        View version = binding.sidebar.versionBuild;
        version.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A press held 3000 ms on the version label shows a toast that starts with the application
        // id.
        version.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(BuildConfig.APPLICATION_ID));

        // These are the toolbar setters that pages use: the title, the submit button's visibility
        // and its enabled state.
        activity.setSubtitleText("Checkout");
        activity.setSubmitVisible(true);
        activity.setSubmitEnabled(false);
        assertEquals("Checkout", binding.mainToolbar.title.getText().toString());
        assertEquals(View.VISIBLE, binding.mainToolbar.submitButton.getVisibility());
        assertFalse(binding.mainToolbar.submitButton.isEnabled());
    }
}
