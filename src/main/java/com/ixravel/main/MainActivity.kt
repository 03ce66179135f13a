/*
 * Hosts the app's main screen: a navigation host, a toolbar and a side drawer for account,
 * loyalty, language and social actions. onCreate picks the start destination from the stored mode
 * and home-screen design, then builds the presenters. onResume refreshes cart, badges and drawer
 * state, then handles at most one pending entry route, in this order: a stored deep link, an
 * order_id extra, or a forced order-type step. The presenter reports back through the MainView
 * overrides, such as cart count, notification count, campaign and CMS page. The shared state lives
 * in AppCache, CustomerSession and the static DeepLink fields.
 */
package com.ixravel.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import animation.FlipAnimator
import auth.AuthSession
import auth.AuthSync
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.freshchefgrill.android.BuildConfig
import com.freshchefgrill.android.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.gson.Gson
import com.ixravel.base.BaseActivity
import com.ixravel.chat.ChatService
import com.ixravel.solosdk.api.models.objects.Campaign
import com.ixravel.solosdk.api.models.objects.OrderType
import com.ixravel.solosdk.api.models.objects.PaymentType
import com.ixravel.solosdk.api.models.objects.Rating
import com.ixravel.solosdk.api.models.objects.cms.CmsPage
import com.ixravel.splash.SplashActivity
import config.AppConfig
import coupons.CouponDetail
import coupons.CouponList
import databinding.ActivityMainBinding
import deeplink.DeepLink
import favorites.FavoritesDestination
import home.CampaignDetailDestination
import home.CampaignDetailDestinationAlt
import home.HomeDestination
import home.MenuDestination
import home.OrderDetailDestination
import home.OrderDetailDestinationAlt
import home.OrderTypeDestination
import home.OrderTypeDestinationAlt
import home.PopularDestination
import main.ChatPresenter
import main.CmsLinkClickListener
import main.FirestoreOrderListener
import main.MainPresenter
import main.MainPresenterImpl
import main.MainView
import main.RatingsDialog
import main.VersionTouchListener
import main.ViewCallbacks
import menuitem.MenuItemDestination
import navigation.NavigationCallbacks
import app.cache.AppCache
import utils.ClientInfo
import app.cache.CustomerSession
import utils.LanguageManager
import utils.LocaleHelper
import utils.NavigationUtils
import java.util.HashMap
import java.util.concurrent.Executors

/**
 * Serves as MainView for MainPresenterImpl and as NavigationCallbacks and ViewCallbacks. Most
 * screen changes branch on usesDefaultDesign, which selects either the menu-rooted or the
 * home-rooted navigation actions.
 */
class MainActivity : BaseActivity(), MainView, NavigationCallbacks, ViewCallbacks {

    companion object {
        /**
         * Set to the current activity on every onResume, so static callers reach the most recently
         * resumed main screen.
         */
        var instance: MainActivity? = null
        /**
         * onResume resets this flag to false whenever it finds it true.
         */
        var deepLinkHandled = false

        @JvmStatic
        fun logOut(activity: MainActivity) {
            activity.mainPresenter.logout()
            // Builds whose application id contains this substring skip the Facebook and Google
            // sign-out and keep AuthSession and the customer. Only the presenter logout, cart
            // clear and auth reset run for them.
            if (!BuildConfig.APPLICATION_ID.contains("com.example.partner")) {
                LoginManager.getInstance().logOut()
                // A Google sign-in client is built with the configured web client id and email
                // scope, only so that signOut can be called on it.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(AppConfig.getWebClientId(activity))
                    .requestEmail()
                    .build()
                GoogleSignIn.getClient(activity, options).signOut()
                AuthSession.instance.clear()
                CustomerSession.instance.setCustomer(null)
            }
            AppCache.getInstance().clearCart()
            // The country code is passed as null when no country is cached.
            AuthSync.reset(
                activity,
                ClientInfo.get(),
                AppConfig.getSoloId(),
                AppCache.getInstance().getCountry()?.code
            )
            // CLEAR_TOP drops any activities above an existing splash in the task, and NEW_TASK
            // lets the start work from the static call.
            val intent = Intent(activity, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Inflated in onCreate; every view access below assumes onCreate has already run.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Taken from the NavHostFragment in onCreate; all NavigationUtils.navigate calls go through
     * it.
     */
    lateinit var navController: NavHostController
    /**
     * Created and started in onCreate; setPresenter may replace it later. Each onResume calls
     * refresh on it and each onPause calls stop.
     */
    lateinit var mainPresenter: MainPresenter
    lateinit var chatPresenter: ChatPresenter

    /**
     * Holds the last positive count accepted by updateNotificationBadgeCount;
     * updateNotificationBadge redraws the toolbar badge from it. A later zero count hides the
     * badge without resetting this value.
     */
    var notificationBadgeCount: Int = 0
    /**
     * Read from the launch extra in onCreate. The next onResume plays the flip animation once and
     * clears the flag.
     */
    var fromChangeLanguage: Boolean = false
    /**
     * While true, every onResume navigates to the order-type screen. Only onBackPressed on
     * nav_order_type sets it back to false.
     */
    var forceLocation: Boolean = false
    /**
     * Set when onResume opens an order from the order_id extra. The next onResume clears it
     * together with the cart-expired flag.
     */
    var openedFromOrderLink: Boolean = false

    /**
     * Id of the current navigation destination: seeded with the chosen start destination, then
     * updated by the destination listener. The badge logic, notification routing and
     * navigateToSelectedDestination all read it; it is -1 until onCreate runs.
     */
    var selectedNavId: Int = -1
    var lastEventTime: Long = 0


    override fun bindItemImage(itemView: View, imageUrl: String) {
    }


    /**
     * True only when the home-screen design attribute equals "default". It then selects the
     * action_menu_* actions and the non-Alt destination classes; otherwise the action_home_*
     * actions and the Alt classes are used.
     */
    var usesDefaultDesign: Boolean = false

    /**
     * False when the stored MODE_KEY is 1, and true for any other value, including the default 0
     * used when the key is missing.
     */
    var menuOnly: Boolean = false

    /**
     * setupViews sets this when any of the five concept links is non-empty. setupTranslations
     * reads it to choose the reach-us label, so the label reflects the links only if setupViews
     * has already run.
     */
    var hasSocialLinks: Boolean = false

    var dismissedBanner: Boolean = false

    /**
     * Runs only when a latest order id is cached and a customer is logged in. A FirebaseApp under
     * a fixed name is reused if it already exists in this process; otherwise it is initialized
     * once, because initializing the same name twice fails. Snapshot callbacks for the order
     * document go to FirestoreOrderListener on a new single-thread executor, so they arrive off
     * the main thread.
     */
    override fun listenForOrderUpdates() {
        val latestOrder = AppCache.getInstance().getLatestOrder()
        if (latestOrder.isNotEmpty() && CustomerSession.instance.isLoggedIn()) {
            val fireBaseAppID = "YOUR_FIREBASE_APP_ID"
            val options = FirebaseOptions.Builder()
                .setProjectId("YOUR_FIREBASE_PROJECT_ID")
                .setApiKey(AppConfig.getApiKey())
                .setApplicationId(fireBaseAppID)
                .build()

            // Searches the already-initialized apps by name; the elvis branch runs only when none
            // matches.
            val fireApp =
                with(FirebaseApp.getApps(this)) {
                    find { it.name == "com.solo.driver_android" }
                }
                    ?: FirebaseApp.initializeApp(
                        this, options, "com.solo.driver_android"
                    )

            // initializeApp returns a non-null app, so the non-null assertion holds on both
            // branches.
            val firestore = FirebaseFirestore.getInstance(fireApp!!)
            // Local persistence is turned off, so this listener keeps no on-disk cache of order
            // documents.
            val settings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
            firestore.firestoreSettings = settings
            // The document id is the latest-order value, read again from AppCache.
            firestore.collection("orders").document(AppCache.getInstance().getLatestOrder()).addSnapshotListener(
                Executors.newSingleThreadExecutor(), FirestoreOrderListener(firestore, this)
            )
        }
    }

    /**
     * The steps run in this order: inflate, tag analytics, read extras, build and attach the
     * navigation graph, create the presenters, connect chat, then set up the language switch. The
     * graph must be attached before the presenters exist, and the destination listener tolerates
     * the missing presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The analytics user id is set only for a logged-in customer.
        if (CustomerSession.instance.isLoggedIn()) {
            FirebaseAnalytics.getInstance(this)
                .setUserId(CustomerSession.instance.getCustomer().getId())
        }

        // This local holds the extras Bundle and shadows the activity's intent. With no extras at
        // all, both flags keep their current values.
        val intent = intent.extras
        if (intent != null) {
            if (intent.containsKey("fromChangeLanguage")) {
                fromChangeLanguage = intent.getBoolean("fromChangeLanguage")
            }
            if (intent.containsKey("forceLocation")) {
                forceLocation = intent.getBoolean("forceLocation", false)
            } else {
                forceLocation = false
            }
        }

        // The container must hold a NavHostFragment; any other fragment there makes this cast
        // throw.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        navController = navHostFragment.navController as NavHostController


        // The graph is inflated by hand so the start destination can be chosen before setGraph.
        val graph = navController.navInflater.inflate(R.xml.nav_main)
        usesDefaultDesign =
            AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign() == "default"

        // Ordering mode: quick order is outlined in the concept's main color and subscriptions are
        // muted. Example: MODE_KEY 1 with design "default" starts at nav_menu; with any other
        // design it starts at nav_home.
        if (AppCache.getInstance().prefs.getInt("MODE_KEY", 0) == 1) {
            menuOnly = false


            // Color.parseColor throws IllegalArgumentException if the cached main color is not a
            // parseable color string.
            binding.sidebar.quickOrderContainer.setStrokeColor(
                Color.parseColor(
                    AppCache.getInstance().getColorMain()
                )
            )
            binding.sidebar.quickOrderLabel.setTextColor(
                Color.parseColor(
                    AppCache.getInstance().getColorMain()
                )
            )

            binding.sidebar.subscriptionsContainer.setStrokeColor(
                ContextCompat.getColor(
                    this, android.R.color.transparent
                )
            )
            binding.sidebar.subscriptionsLabel.setTextColor(Color.parseColor("#1E1E1E"))

            if (usesDefaultDesign) {
                selectedNavId = R.id.nav_menu
                graph.setStartDestination(selectedNavId)
            } else {
                selectedNavId = R.id.nav_home
                graph.setStartDestination(selectedNavId)
            }
        } else {
            // Subscription mode, also reached when MODE_KEY is absent: subscriptions are
            // highlighted and the cart icon and count are hidden. The schedule button shows only
            // when the concept allows advance orders, and the start destination is
            // nav_subscriptions.
            menuOnly = true

            binding.sidebar.quickOrderContainer.setStrokeColor(
                ContextCompat.getColor(
                    this, android.R.color.transparent
                )
            )
            binding.sidebar.quickOrderLabel.setTextColor(Color.parseColor("#1E1E1E"))
            binding.sidebar.subscriptionsContainer.setStrokeColor(
                Color.parseColor(
                    AppCache.getInstance().getColorMain()
                )
            )
            binding.sidebar.subscriptionsLabel.setTextColor(
                Color.parseColor(
                    AppCache.getInstance().getColorMain()
                )
            )
            binding.mainToolbar.cartIcon.visibility = View.GONE
            binding.mainToolbar.cartCount.visibility = View.GONE
            binding.mainToolbar.scheduleOrder.visibility =
                if (AppCache.getInstance().getConcept().getAllowAdvanceOrder()) View.VISIBLE else View.GONE
            binding.mainToolbar.title.text = AppCache.getInstance()
                .translateOrDefault("subscription_menu", "SUBSCRIPTION MENU")

            selectedNavId = R.id.nav_subscriptions
            graph.setStartDestination(selectedNavId)
        }

        // The launch extras become the start destination's arguments.
        navController.setGraph(graph, getIntent().getExtras())
        // The Navigation library calls this listener at once for the current destination, before
        // mainPresenter exists. That is why updateNotificationBadge checks isInitialized. The
        // badge update runs first because updateOrderCountLabel reads the notification button's
        // visibility.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            selectedNavId = destination.id
            updateNotificationBadge()
            updateOrderCountLabel()
        }

        binding.navigationLayout.setBackgroundResource(R.color.page_background_color)
        // chatPresenter must exist before startChatIfNeeded calls connect on it.
        chatPresenter = ChatPresenter(this, this)
        mainPresenter = MainPresenterImpl(this)
        mainPresenter.start()
        binding.sidebar.brands.visibility = View.GONE
        // Clears any click listeners on the concept logo and the hidden brands view.
        binding.sidebar.concept.setOnClickListener(null)
        binding.sidebar.brands.setOnClickListener(null)

        startChatIfNeeded()

        // The switch appears only when the concept has a secondary language; position 1 stands for
        // the secondary language.
        val secondaryLang = AppCache.getInstance().getConcept().getSecondaryLanguage()
        if (!secondaryLang.isNullOrEmpty()) {
            binding.sidebar.language.segmentedGroup.setPosition(
                if (LanguageManager.getInstance().isSecondaryLanguage()) 1 else 0, true
            )
            binding.sidebar.language.segmentedGroup.setOnPositionChangedListener { i ->
                val language = if (i == 1) "AR" else "EN"
                // When setLocale returns true, MainActivity is relaunched with the
                // fromChangeLanguage extra and this instance finishes. The new instance then plays
                // the flip animation and skips the chat connect.
                if (LocaleHelper.setLocale(this, language)) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fromChangeLanguage", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                }
            }
            binding.sidebar.language.container.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the switch's space in the drawer layout, whereas GONE would not.
            binding.sidebar.language.container.visibility = View.INVISIBLE
        }
    }

    /**
     * Called on every return to the screen. It refreshes presenter data, the badge and the cart,
     * then handles at most one entry route: a stored deep link first, then an order_id extra, then
     * forceLocation.
     */
    override fun onResume() {
        super.onResume()

        // The flip animation runs only on the first resume after a language relaunch.
        if (fromChangeLanguage) {
            fromChangeLanguage = false
            FlipAnimator.animate(90f, 0f, false, findViewById<View>(R.id.drawer_layout), windowManager, null)
        }

        instance = this
        mainPresenter.refresh()
        updateNotificationBadge()
        dismissDialogs()

        // Apps with the menu-only attribute start every resume with an empty cart and the expired
        // flag cleared.
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            AppCache.getInstance().setCartExpired(false)
            AppCache.getInstance().clearCart()
        }
        if (openedFromOrderLink) {
            openedFromOrderLink = false
            AppCache.getInstance().setCartExpired(false)
        }
        // An expired cart is cleared instead of refreshed; otherwise the presenter reloads the
        // cart and its item count.
        if (AppCache.getInstance().prefs.getBoolean("CartExpired", false)) {
            AppCache.getInstance().setCartExpired(false)
            clearCart()
        } else {
            mainPresenter.refreshCart()
            mainPresenter.loadCartItemCount()
        }
        refreshAccountSection()

        if (deepLinkHandled) {
            deepLinkHandled = false
        }

        // Matches by substring, in the order promos, cart, order, so a link containing both
        // "promos" and "order" is treated as a promo. A link that matches none of them stays
        // stored for later resumes. While a link is stored, updateNotificationBadgeCount ignores
        // incoming counts.
        if (DeepLink.sDeepLink.isNotEmpty() && DeepLink.sDeepLink.isNotEmpty()) {
            var handledDeepLink = false
            if (DeepLink.sDeepLink.contains("promos")) {
                // The loading dialog is dismissed by openCampaignDetail or showToast, both of
                // which call dismissDialogs.
                showLoadingDialog()
                val uuid = DeepLink.sDeepLinkParam
                mainPresenter.loadCampaign(uuid)
                handledDeepLink = true
            } else if (DeepLink.sDeepLink.contains("cart")) { // cart link
                navigateToSelectedDestination()
                handledDeepLink = true
            } else if (DeepLink.sDeepLink.contains("order")) { // order link
                handledDeepLink = true
            }
            if (handledDeepLink) {
                DeepLink.sDeepLink = ""
                DeepLink.sDeepLinkParam = ""
            }
        } else if (intent.extras?.containsKey("order_id") == true) { // an order link was tapped
            openedFromOrderLink = true
            val orderId = intent.getStringExtra("order_id") ?: ""
            // The order opens once; later resumes no longer find the extra.
            intent.removeExtra("order_id")
            // An empty id still sets openedFromOrderLink but navigates nowhere.
            if (orderId != "") {
                if (!usesDefaultDesign) { //ALT
                    NavigationUtils.navigate(navController, OrderDetailDestinationAlt(orderId))
                } else {
                    NavigationUtils.navigate(navController, OrderDetailDestination(orderId))
                }
            }
        } else if (forceLocation) {
            if (AppCache.getInstance().getOrderType() != OrderType.CURBSIDE) {
                AppCache.getInstance().setCurbsideCar(null)
            }
            if (!usesDefaultDesign) { //ALT
                NavigationUtils.navigate(navController, OrderTypeDestinationAlt(false, false, null))
            } else {
                NavigationUtils.navigate(navController, OrderTypeDestination(false, false, null))
            }
        }
    }

    /**
     * Rebuilds the drawer's account section from the session and the concept. Example: a logged-in
     * customer whose account type is "guest" sees the guest welcome, no name and the register
     * button. Any type other than "full" counts as a guest for the header, but only "guest" hides
     * loyalty.
     */
    fun refreshAccountSection() {
        val customer = CustomerSession.instance.getCustomer()
        // MODE_KEY 2 here, unlike the check for 1 in onCreate, controls the active-subscription
        // entry and hides the history, notification and favorites entries.
        val isMenuOnly =
            AppCache.getInstance().prefs.getInt("MODE_KEY", 0) == 2
        val isLoggedIn = CustomerSession.instance.isLoggedIn()
        val isGuest =
            isLoggedIn && !customer.getAttributes().getAccountType().equals("full", ignoreCase = true)

        val notLoggedIn = AppCache.getInstance()
            .translateOrDefault("you_are_currently_not_signed_in", "You are currently not signed in")
        val welcomeBack =
            AppCache.getInstance().translateOrDefault("welcome_back", "Welcome back,")
        val welcomeGuest = AppCache.getInstance()
            .translateOrDefault("you_are_currently_signed_in_as_a_guest", "You are currently signed in as a guest")
        binding.sidebar.welcome.text =
            if (isLoggedIn) (if (isGuest) welcomeGuest else welcomeBack) else notLoggedIn
        binding.sidebar.customerName.visibility = if (isLoggedIn && !isGuest) View.VISIBLE else View.GONE
        binding.sidebar.customerName.text =
            if (isLoggedIn) "${customer.getAttributes().getFirstName()} ${customer.getAttributes().getLastName()}" else ""

        binding.sidebar.account.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        binding.sidebar.activeSubscription.visibility = if (isMenuOnly && isLoggedIn) View.VISIBLE else View.GONE

        // Offered only to signed-out users, and only when the concept's social login options
        // contain "solo-guest".
        if (!isLoggedIn && AppCache.getInstance().getConcept().getSocialLoginOption().contains("solo-guest")) {
            binding.sidebar.guest.visibility = View.VISIBLE
        } else {
            binding.sidebar.guest.visibility = View.GONE
        }

        binding.sidebar.signin.visibility = if (isLoggedIn) View.GONE else View.VISIBLE
        binding.sidebar.register.visibility =
            if (isLoggedIn && !isGuest) View.GONE else View.VISIBLE
        // One visibility value shared by history, notifications and favorites: they are shown only
        // when logged in and MODE_KEY is not 2.
        val loggedInVisibility = if (isLoggedIn && !isMenuOnly) View.VISIBLE else View.GONE
        binding.sidebar.history.visibility = loggedInVisibility


        // Loyalty is shown when LOYALTY is accepted for either delivery or pickup, and the account
        // is logged in and not of type "guest".
        val hasLoyaltyPaymentType =
            AppCache.getInstance().getApplication().getAttributes().getDeliverPaymentTypes()
                .contains(PaymentType.LOYALTY) || AppCache.getInstance().getApplication()
                .getAttributes().getPickupPaymentTypes().contains(PaymentType.LOYALTY)
        val isNotGuestAccount = isLoggedIn && !customer.getAttributes().getAccountType().equals("guest", ignoreCase = true)
        val notificationCenterEnabled = AppCache.getInstance().getConcept().isNotificationCenterEnabled()
        binding.sidebar.loyalty.visibility = if (hasLoyaltyPaymentType && isNotGuestAccount) View.VISIBLE else View.GONE
        binding.sidebar.clNotification.visibility = if (isLoggedIn && notificationCenterEnabled) View.VISIBLE else View.GONE

        binding.sidebar.notification.visibility = loggedInVisibility

        binding.sidebar.favorites.visibility = loggedInVisibility

        // Both layouts start hidden; live chat reappears only for logged-in users with a WhatsApp
        // number that is non-empty and not the literal text "null".
        binding.sidebar.selectionLayout.visibility = View.GONE
        binding.sidebar.liveChatLayout.visibility = View.GONE
        if (isLoggedIn) {
            val whatsappNumber = AppCache.getInstance().getConcept().getWhatsappNumber()
            if (whatsappNumber != null) {
                try {
                    if (whatsappNumber.isNotEmpty() && !whatsappNumber.equals("null", ignoreCase = true)) {
                        binding.sidebar.liveChatLayout.visibility = View.VISIBLE
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        binding.sidebar.concept.visibility = View.VISIBLE
        val concept = AppCache.getInstance().getConcept()

        // A non-empty logo URL is loaded with Glide using fit-center; otherwise the bundled header
        // drawable is shown.
        val logo = concept.getLogo()
        if (logo != null && logo.isNotEmpty()) {
            binding.sidebar.concept.visibility = View.VISIBLE
            Glide.with(this).load(logo).apply(RequestOptions.fitCenterTransform()).diskCacheStrategy(DiskCacheStrategy.a).into(binding.sidebar.concept)
        } else {
            binding.sidebar.concept.setImageResource(R.drawable.header)
        }

        // Unless branding is removed, a non-empty brand-logo URL wins. Otherwise the country flags
        // pick a bundled image. Example: with no cached country, soloLogo == true is false but
        // foodicsLogo != false is true, so the second bundled image shows.
        if (!concept.getRemoveBranding()) {
            if (concept.getAppBrandLogo() != null && concept.getAppBrandLogo().isNotEmpty()) {
                Glide.with(this).load(concept.getAppBrandLogo()).apply(RequestOptions.fitCenterTransform()).diskCacheStrategy(DiskCacheStrategy.a).into(binding.sidebar.imageSolo)
                binding.sidebar.imageSolo.visibility = View.VISIBLE
            } else  if (AppCache.getInstance().getCountry()?.soloLogo == true) {
                binding.sidebar.imageSolo.setImageResource(R.drawable.solo)
                binding.sidebar.imageSolo.visibility = View.VISIBLE
            } else if (AppCache.getInstance().getCountry()?.foodicsLogo != false) {
                binding.sidebar.imageSolo.setImageResource(R.drawable.img_foodics_new)
                binding.sidebar.imageSolo.visibility = View.VISIBLE
            } else {
                binding.sidebar.imageSolo.visibility = View.GONE
            }
        } else {
            binding.sidebar.imageSolo.visibility = View.GONE
        }

    }

    /**
     * Ratings may arrive off the main thread, so the dialog is shown through runOnUiThread.
     */
    override fun onRatingsLoaded(ratings: List<Rating>) {
        runOnUiThread { RatingsDialog(this, ratings).show() }
    }

    /**
     * The campaign is serialized to JSON with Gson and passed to the detail destination as a
     * string argument.
     */
    override fun openCampaignDetail(digitalCoupon: Campaign) {
        dismissDialogs()
        val gson = Gson()
        val ca = gson.toJson(digitalCoupon)
        if (usesDefaultDesign) {
            NavigationUtils.navigate(navController, CampaignDetailDestination(ca))
        } else {
            NavigationUtils.navigate(navController, CampaignDetailDestinationAlt(ca))
        }
    }

    /**
     * Closes the drawer first, then takes the orders action that matches the current design's
     * root.
     */
    fun openOrdersScreen() {
        binding.drawerLayout.closeDrawers()
        if (!usesDefaultDesign) {
            NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_orders))
        } else {
            NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_orders))
        }
    }

    /**
     * Re-navigates to the screen that matches selectedNavId, passing the preselected-branch flag;
     * deep cart links use this. It does nothing in menu-only apps or for ids that are not listed,
     * such as nav_subscriptions.
     */
    fun navigateToSelectedDestination() {
        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            return
        }
        when (selectedNavId) {
            R.id.nav_digital_coupon -> {
                NavigationUtils.navigate(navController, CouponDetail(false))
            }
            R.id.nav_digital_coupons -> {
                NavigationUtils.navigate(navController, CouponList(false))
            }
            R.id.nav_favorites -> {
                NavigationUtils.navigate(navController, FavoritesDestination(AppCache.getInstance().isPreselectedBranch()))
            }
            R.id.nav_home -> {
                NavigationUtils.navigate(navController, HomeDestination(AppCache.getInstance().isPreselectedBranch()))
            }
            R.id.nav_menu -> {
                NavigationUtils.navigate(navController, MenuDestination(AppCache.getInstance().isPreselectedBranch()))
            }
            R.id.nav_menu_item -> {
                NavigationUtils.navigate(navController, MenuItemDestination(AppCache.getInstance().isPreselectedBranch()))
            }
            R.id.nav_popular_now -> {
                NavigationUtils.navigate(navController, PopularDestination(AppCache.getInstance().isPreselectedBranch()))
            }
        }
    }

    override fun startChatService() {
        val intent = Intent(this, ChatService::class.java)
        // The action is set to the service's class name, so ChatService can tell this start
        // request apart.
        intent.action = ChatService::class.java.name
        startService(intent)
    }

    /**
     * Any exception from stopService is only printed.
     */
    override fun stopChatService() {
        try {
            val intent = Intent(this, ChatService::class.java)
            stopService(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onDataRefreshed() {
    }

    /**
     * Wires the drawer and toolbar. Each social icon is shown and given a click handler only when
     * its link is non-empty, and hasSocialLinks records whether any of the five was shown.
     */
    override fun setupViews() {
        binding.sidebar.concept.setImageResource(R.drawable.header)
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)

        hasSocialLinks = false
        val facebookLink =
            AppCache.getInstance().getConcept().getFacebookLink()
        if (!facebookLink.isNullOrEmpty()) {
            binding.sidebar.ivFacebook.visibility = View.VISIBLE
            hasSocialLinks = true
            binding.sidebar.ivFacebook.setOnClickListener {
                openExternalUrl(facebookLink)
            }
        } else {
            binding.sidebar.ivFacebook.visibility = View.GONE
        }

        val twitterLink =
            AppCache.getInstance().getConcept().getTwitterLink()
        if (!twitterLink.isNullOrEmpty()) {
            binding.sidebar.ivTwitter.visibility = View.VISIBLE
            hasSocialLinks = true
            binding.sidebar.ivTwitter.setOnClickListener {
                openExternalUrl(twitterLink)
            }
        } else {
            binding.sidebar.ivTwitter.visibility = View.GONE
        }

        val instagramLink =
            AppCache.getInstance().getConcept().getInstagramLink()
        if (!instagramLink.isNullOrEmpty()) {
            binding.sidebar.ivInstagram.visibility = View.VISIBLE
            hasSocialLinks = true
            binding.sidebar.ivInstagram.setOnClickListener {
                openExternalUrl(
                    instagramLink
                )
            }
        } else {
            binding.sidebar.ivInstagram.visibility = View.GONE
        }

        val youtubeLink = AppCache.getInstance().getConcept()
            .getYoutubeLink()
        if (!youtubeLink.isNullOrEmpty()) {
            binding.sidebar.ivYoutube.visibility = View.VISIBLE
            hasSocialLinks = true
            binding.sidebar.ivYoutube.setOnClickListener { v: View? ->
                openExternalUrl(
                    youtubeLink
                )
            }
        } else {
            binding.sidebar.ivYoutube.visibility = View.GONE
        }

        val websiteLink =
            AppCache.getInstance().getConcept().getWebsiteLink()
        if (!websiteLink.isNullOrEmpty()) {
            binding.sidebar.ivWeb.visibility = View.VISIBLE
            hasSocialLinks = true
            binding.sidebar.ivWeb.setOnClickListener { v: View? ->
                openExternalUrl(
                    websiteLink
                )
            }
        } else {
            binding.sidebar.ivWeb.visibility = View.GONE
        }

        // Shares a plain-text store listing address built from this app's package name.
        binding.sidebar.icShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=$packageName"
            )
            startActivity(Intent.createChooser(shareIntent, null))
        }

        // When the configured solo id equals this one fixed value, ignoring case, the toolbar
        // shows its logo instead of the title.
        if (AppConfig.getSoloId().equals(
                "7r5YQwmSgZCtM0ux",
                ignoreCase = true
            )
        ) {
            binding.mainToolbar.title.visibility = View.GONE
            binding.mainToolbar.titleLogo.visibility = View.VISIBLE
        }

        if (AppCache.getInstance().getApplication().getAttributes().getMenuOnly()) {
            binding.mainToolbar.menuOnlyView.setVisibility(View.VISIBLE)
        } else {
            binding.mainToolbar.menuOnlyView.setVisibility(View.GONE)
        }

        // Slides the main content with the drawer. Example: a 300 px drawer at offset 0.5 gives
        // 150, so the content moves -150 px, or +150 px when the secondary language is active.
        val toggle: ActionBarDrawerToggle =
            object : ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            ) {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    super.onDrawerSlide(drawerView, slideOffset)
                    // Move the main content along with the opening drawer
                    val section = slideOffset * drawerView.width
                    binding.drawerMain.translationX =
                        if (LanguageManager.getInstance().isSecondaryLanguage()) section else -section
                }
            }
        binding.drawerLayout.addDrawerListener(toggle)

        // The sign-in and register buttons both call logOut, which clears the session and restarts
        // the app at SplashActivity.
        binding.sidebar.signin.setOnClickListener {
            logOut(this)
        }

        binding.sidebar.liveChatLayout.setOnClickListener {
            openExternalUrl("https://wa.me/" + AppCache.getInstance().getConcept().getWhatsappNumber())
        }

        binding.sidebar.register.setOnClickListener {
            logOut(this)
        }

        // The cart is cleared before the presenter logs in as a guest.
        binding.sidebar.guest.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            clearCart()
            mainPresenter.guestLogin()
        }

        binding.sidebar.history.setOnClickListener {
            openOrdersScreen()
        }

        binding.sidebar.loyalty.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_loyalty_top_up))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_loyalty_top_up))
            }
        }

        binding.sidebar.feedback.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_feedback))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_feedback))
            }
        }

        binding.sidebar.clNotification.setOnClickListener {
            openNotificationsScreen()
        }

        binding.sidebar.account.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_account))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_account))
            }
        }

        binding.sidebar.favorites.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_favorites))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_favorites))
            }
        }

        binding.sidebar.quickOrder.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_quick_order))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_quick_order))
            }
        }

        binding.sidebar.subscriptions.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_subscriptions))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_subscriptions))
            }
        }

        binding.sidebar.activeSubscription.setOnClickListener { }

        // The version label replaces the "(x)" placeholder with the localized versionName and
        // attaches VersionTouchListener. If the package lookup fails, the label stays hidden or
        // unchanged.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode.toString()
            binding.sidebar.versionBuild.text =
                AppCache.getInstance().translateOrDefault("version", "Version (x)")
                    .replace("(x)", LocaleHelper.localize(versionName))
            binding.sidebar.versionBuild.visibility = View.VISIBLE
            binding.sidebar.versionBuild.setOnTouchListener(VersionTouchListener(this))
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }

        binding.mainToolbar.menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.mainToolbar.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.mainToolbar.cartButton.setOnClickListener {
            if (!usesDefaultDesign) {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_cart))
            } else {
                NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_cart))
            }
        }
        binding.mainToolbar.notificationButton.setOnClickListener {
            openNotificationsScreen()
        }

    }

    /**
     * translate is used for keys with no fallback text; translateOrDefault supplies English
     * fallback text.
     */
    override fun setupTranslations() {
        binding.mainToolbar.close.text = AppCache.getInstance()
            .translate("close")

        binding.sidebar.brands.text = AppCache.getInstance()
            .translateOrDefault("brands", "Brands")

        binding.mainToolbar.viewOnly.text = AppCache.getInstance()
            .translateOrDefault("view_only", "View Only")

        binding.sidebar.liveChat.text = AppCache.getInstance()
            .translateOrDefault("live_chat", "Live Chat")

        binding.mainToolbar.back.text = AppCache.getInstance()
            .translateOrDefault("back", "Back")

        binding.sidebar.signin.text =
            AppCache.getInstance().translate("sign_in")

        binding.sidebar.register.text =
            AppCache.getInstance().translateOrDefault("register", "Register")

        binding.scheduleOrderLabel.text = AppCache.getInstance().translateOrDefault(
            "tap_here_to_schedule_your_order",
            "Tap here to schedule your order"
        )

        binding.sidebar.guest.text = AppCache.getInstance()
            .translateOrDefault("sign_in_as_guest", "Sign in as guest")

        binding.sidebar.history.text =
            AppCache.getInstance().translate("order_history")

        binding.sidebar.loyalty.text = AppCache.getInstance()
            .translateOrDefault("loyalty", "Loyalty")

        binding.sidebar.feedback.text = AppCache.getInstance()
            .translateOrDefault("feedback", "Feedback")

        binding.sidebar.account.text =
            AppCache.getInstance().translate("account")

        binding.sidebar.favorites.text =
            AppCache.getInstance().translate("favorites")

        binding.sidebar.activeSubscription.text = AppCache.getInstance().translateOrDefault(
            "active_subscription",
            "Active Subscription"
        )

        binding.sidebar.quickOrderLabel.text = AppCache.getInstance()
            .translateOrDefault("quick_order", "Quick Order")

        binding.sidebar.subscriptionsLabel.text = AppCache.getInstance()
            .translateOrDefault("subscriptions", "Subscriptions")

        binding.sidebar.notification.text = AppCache.getInstance()
            .translateOrDefault("notifications", "Notifications")

        // The reach-us label depends on hasSocialLinks, which setupViews sets.
        binding.sidebar.tvReachUs.text =
            if (hasSocialLinks)
                AppCache.getInstance().translateOrDefault(
                    "reach_us_through",
                    "Reach us through:"
                )
            else AppCache.getInstance().translateOrDefault(
                "share_our_app",
                "Share our app:"
            )
    }

    override fun setupFonts() {
    }

    override fun setPresenter(presenter: MainPresenter) {
        mainPresenter = presenter
    }

    /**
     * The bell appears only for logged-in users with the notification center enabled, and only on
     * nav_home or nav_menu; there it hides the cart and secondary buttons. The presenter reloads
     * the count only once it exists, because the destination listener can fire before onCreate
     * creates it.
     */
    fun updateNotificationBadge() {
        if (CustomerSession.instance.isLoggedIn() && AppCache.getInstance().getConcept().isNotificationCenterEnabled()) {
            if (selectedNavId == R.id.nav_home || selectedNavId == R.id.nav_menu) {
                binding.mainToolbar.notificationButton.visibility = View.VISIBLE

                binding.mainToolbar.notificationIcon.visibility = View.VISIBLE
                if (AppCache.getInstance().getConcept().isNotificationCenterEnabled()) {
                    if (notificationBadgeCount > 0) {
                        binding.mainToolbar.notificationBadge.text = "$notificationBadgeCount"
                        binding.mainToolbar.notificationBadge.visibility = View.VISIBLE
                    } else {
                        binding.mainToolbar.notificationBadge.visibility = View.GONE
                    }
                    if (::mainPresenter.isInitialized) {
                        mainPresenter.loadNotificationCount()
                    }
                }
                binding.mainToolbar.cartButton.visibility = View.GONE
                binding.mainToolbar.secondaryButton.visibility = View.GONE

            } else {
                binding.mainToolbar.notificationButton.visibility = View.GONE
            }
        } else {
            binding.mainToolbar.notificationButton.visibility = View.GONE
            binding.mainToolbar.notificationBadge.visibility = View.GONE
        }
    }

    /**
     * Relies on updateNotificationBadge having just set the bell's visibility: whenever the bell
     * is hidden, the cart button shows. Example: 3 items gives the localized "3", and 0 hides the
     * count.
     */
    fun updateOrderCountLabel() {
        try {
            if (binding.mainToolbar.notificationButton.visibility == View.GONE) {
                binding.mainToolbar.cartButton.visibility = View.VISIBLE
                if (AppCache.getInstance().getCartItemCount() == 0) {
                    binding.mainToolbar.cartCount.visibility = View.GONE
                } else {
                    binding.mainToolbar.cartCount.visibility = View.VISIBLE
                    binding.mainToolbar.cartCount.text =
                        LocaleHelper.localize(AppCache.getInstance().getCartItemCount().toString())
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A zero count always hides the label. A positive count is shown only while the cart icon is
     * visible, so subscription mode, which hides that icon, never shows it.
     */
    override fun updateCartCount(count: Int) {
        try {
            if (count == 0) {
                binding.mainToolbar.cartCount.visibility = View.GONE
            } else if (binding.mainToolbar.cartIcon.visibility == View.VISIBLE) {
                binding.mainToolbar.cartCount.text = LocaleHelper.localize(count.toString())
                binding.mainToolbar.cartCount.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The home-rooted action is used only in the non-default design when not on nav_menu; every
     * other case uses the menu-rooted action.
     */
    fun openNotificationsScreen() {
        if (!usesDefaultDesign && selectedNavId != R.id.nav_menu) {
            NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_home_to_notifications))
        } else {
            NavigationUtils.navigate(navController, ActionOnlyNavDirections(R.id.action_menu_to_notifications))
        }
    }

    /**
     * Dispatches Back first, then returns the superclass result.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun setSubtitleText(text: String) {
        binding.mainToolbar.title.text = text
    }

    fun setHelpText(text: String) {
        binding.mainToolbar.helpButton.text = text
    }

    fun setSubmitText(text: String) {
        binding.mainToolbar.submitButton.text = text
    }

    fun setSubmitVisible(visible: Boolean) {
        binding.mainToolbar.submitButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setSubmitEnabled(enabled: Boolean) {
        binding.mainToolbar.submitButton.isEnabled = enabled
    }

    fun setHelpVisible(visible: Boolean) {
        binding.mainToolbar.helpButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTabVisible(visible: Boolean) {

        binding.mainToolbar.tabs.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setBannerVisible(visible: Boolean) {
        binding.mainToolbar.banner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setHelpClickListener(listener: View.OnClickListener) {
        binding.mainToolbar.helpButton.setOnClickListener(listener)
    }

    fun setSubmitClickListener(listener: View.OnClickListener?) {
        binding.mainToolbar.submitButton.setOnClickListener(listener)
    }

    fun setCloseClickListener(listener: View.OnClickListener?) {
        binding.mainToolbar.close.setOnClickListener(listener)
    }

    /**
     * Replaces the stored intent so that the next onResume reads the new extras, such as order_id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Paired with mainPresenter.refresh in onResume.
        mainPresenter.stop()
    }

    /**
     * Leaving the forced order-type screen clears forceLocation, which stops onResume from sending
     * the user back there.
     */
    override fun onBackPressed() {
        if (forceLocation && selectedNavId == R.id.nav_order_type) {
            forceLocation = false
        }
        super.onBackPressed()
    }

    /**
     * Skips the chat connect on a relaunch caused by a language change.
     */
    fun startChatIfNeeded() {
        if (!intent.getBooleanExtra("fromChangeLanguage", false)) {
            chatPresenter.connect()
        }
    }

    /**
     * Opens the address with ACTION_VIEW; when no app can handle it, the exception is only
     * printed.
     */
    fun openExternalUrl(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows the CMS page title in the current language as an underlined drawer label, and
     * CmsLinkClickListener handles taps on it.
     */
    override fun showCmsPage(page: CmsPage) {
        val link = page.getAttributes().getTitle().getValue(LanguageManager.getInstance().getLanguage())
        binding.sidebar.caloriesPageLabel.text = link
        binding.sidebar.caloriesPageLabel.paintFlags = binding.sidebar.caloriesPageLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.sidebar.caloriesPageLabel.setOnClickListener(CmsLinkClickListener(this, link, page))
        binding.sidebar.caloriesPageLabel.visibility = View.VISIBLE
    }

    /**
     * Forwards only eventProperties; the category is always "ChangeLanguage", the action is empty
     * and the value is 0.0.
     */
    override fun logEvent(
        categoryId: String?,
        eventProperties: HashMap<String, String>?,
        eventAction: String?,
        x: Double
    ) {
        logEventAttributesMetric(
            "ChangeLanguage",
            eventProperties,
            "",
            0.0
        )
    }

    /**
     * Any open loading dialog is dismissed before the toast appears.
     */
    override fun showToast(message: String) {
        dismissDialogs()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Accepts a count only when it is positive, the notification center is enabled, the current
     * screen is home or menu, the bell is visible and no deep link is pending. Example: a count of
     * 4 on nav_home gives the badge "4" and the drawer indicator. Any other case hides both and
     * leaves notificationBadgeCount unchanged.
     */
    override fun updateNotificationBadgeCount(count: Int) {
        if (count > 0 && AppCache.getInstance().getConcept().isNotificationCenterEnabled()) {
            if ((selectedNavId == R.id.nav_home || selectedNavId == R.id.nav_menu)) {
                if (binding.mainToolbar.notificationButton.visibility == View.VISIBLE) {
                    if (DeepLink.sDeepLink.isEmpty()) {
                        notificationBadgeCount = count
                        binding.mainToolbar.notificationBadge.text = "" + count
                        binding.sidebar.ivNewNotifIndicator.visibility = View.VISIBLE
                        binding.mainToolbar.notificationBadge.visibility =
                            if (selectedNavId == R.id.nav_home || selectedNavId == R.id.nav_menu) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        return
                    }
                }
            }
        }
        binding.sidebar.ivNewNotifIndicator.visibility = View.INVISIBLE
        binding.mainToolbar.notificationBadge.visibility = View.GONE
    }

}
