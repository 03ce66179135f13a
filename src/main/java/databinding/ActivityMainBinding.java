/*
 * Builds a typed view tree for the main screen by hand: inflate creates the activity_main layout,
 * and the private constructor looks each view up by id once and keeps it in a final field.
 * Toolbar, Sidebar and Language each receive the container view found by id and search only inside
 * it, so their ids resolve within that container rather than across the whole drawer. findViewById
 * is generic, so each cast happens at assignment, and a view of the wrong type throws while the
 * binding is built; an id absent from the layout leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.freshchefgrill.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of res/layout/activity_main.xml: the drawer, the toolbar and the sidebar.
 */
public final class ActivityMainBinding {
    /**
     * The inflated root; getRoot returns this same object.
     */
    public final DrawerLayout drawerLayout;
    public final View drawerMain;
    public final View navigationLayout;
    public final TextView scheduleOrderLabel;
    public final Toolbar mainToolbar;
    public final Sidebar sidebar;

    /**
     * Private, so every instance comes from inflate and its root is always the inflated
     * DrawerLayout.
     */
    private ActivityMainBinding(DrawerLayout root) {
        drawerLayout = root;
        drawerMain = root.findViewById(R.id.drawer_main);
        navigationLayout = root.findViewById(R.id.navigation_layout);
        scheduleOrderLabel = root.findViewById(R.id.schedule_order_label);
        // The nested bindings call findViewById on the container they are given, so a missing
        // main_toolbar or sidebar id throws NullPointerException here instead of leaving a null
        // field.
        mainToolbar = new Toolbar(root.findViewById(R.id.main_toolbar));
        sidebar = new Sidebar(root.findViewById(R.id.sidebar));
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached, ready to
        // become an activity's content; the cast throws ClassCastException if that root is not a
        // DrawerLayout.
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Views inside the main_toolbar container; only the outer binding creates it, since its
     * constructor is package-private.
     */
    public static final class Toolbar {
        public final TextView title;
        public final View titleLogo;
        public final View menuButton;
        /**
         * back, close and viewOnly are TextViews, so their text can be set without a cast, while
         * the buttons typed as View offer only View calls such as visibility and click listeners.
         */
        public final TextView back;
        public final TextView close;
        public final TextView viewOnly;
        public final View menuOnlyView;
        public final View scheduleOrder;
        public final View cartButton;
        public final View cartIcon;
        /**
         * cartCount and notificationBadge are TextViews, so a count can be written straight into
         * them; their icons are plain Views.
         */
        public final TextView cartCount;
        public final View notificationButton;
        public final View notificationIcon;
        public final TextView notificationBadge;
        public final View secondaryButton;
        public final TextView helpButton;
        public final TextView submitButton;
        public final View tabs;
        public final View banner;

        /**
         * Every lookup runs against root, the toolbar container, so an id used both here and
         * elsewhere in the drawer resolves to the toolbar's view.
         */
        Toolbar(View root) {
            title = root.findViewById(R.id.title);
            titleLogo = root.findViewById(R.id.title_logo);
            menuButton = root.findViewById(R.id.menu_button);
            back = root.findViewById(R.id.back);
            close = root.findViewById(R.id.close);
            viewOnly = root.findViewById(R.id.view_only);
            menuOnlyView = root.findViewById(R.id.menu_only_view);
            scheduleOrder = root.findViewById(R.id.schedule_order);
            cartButton = root.findViewById(R.id.cart_button);
            cartIcon = root.findViewById(R.id.cart_icon);
            cartCount = root.findViewById(R.id.cart_count);
            notificationButton = root.findViewById(R.id.notification_button);
            notificationIcon = root.findViewById(R.id.notification_icon);
            notificationBadge = root.findViewById(R.id.notification_badge);
            secondaryButton = root.findViewById(R.id.secondary_button);
            helpButton = root.findViewById(R.id.help_button);
            submitButton = root.findViewById(R.id.submit_button);
            tabs = root.findViewById(R.id.tabs);
            banner = root.findViewById(R.id.banner);
        }
    }

    public static final class Sidebar {
        public final ImageView concept;
        public final TextView brands;
        /**
         * Nested binding for the language switcher, holding its container and its segmented group.
         */
        public final Language language;
        public final TextView welcome;
        public final TextView customerName;
        public final TextView signin;
        public final TextView register;
        public final TextView guest;
        public final TextView account;
        public final TextView activeSubscription;
        public final TextView history;
        public final TextView loyalty;
        public final View clNotification;
        public final TextView notification;
        public final View ivNewNotifIndicator;
        public final TextView favorites;
        public final TextView feedback;
        public final View selectionLayout;
        /**
         * Quick order and subscriptions each come as three views: the entry, a MaterialCardView
         * container and a TextView label.
         */
        public final View quickOrder;
        public final MaterialCardView quickOrderContainer;
        public final TextView quickOrderLabel;
        public final View subscriptions;
        public final MaterialCardView subscriptionsContainer;
        public final TextView subscriptionsLabel;
        public final View liveChatLayout;
        public final TextView liveChat;
        public final TextView caloriesPageLabel;
        public final TextView tvReachUs;
        /**
         * The social and share icons are plain Views, so without a cast only View calls such as
         * click listeners and visibility apply.
         */
        public final View ivFacebook;
        public final View ivTwitter;
        public final View ivInstagram;
        public final View ivYoutube;
        public final View ivWeb;
        public final View icShare;
        public final ImageView imageSolo;
        public final TextView versionBuild;

        Sidebar(View root) {
            concept = root.findViewById(R.id.concept);
            brands = root.findViewById(R.id.brands);
            // Language is built from the language container before the later fields are assigned;
            // if that id is missing, the constructor throws here.
            language = new Language(root.findViewById(R.id.language));
            welcome = root.findViewById(R.id.welcome);
            customerName = root.findViewById(R.id.customer_name);
            signin = root.findViewById(R.id.signin);
            register = root.findViewById(R.id.register);
            guest = root.findViewById(R.id.guest);
            account = root.findViewById(R.id.account);
            activeSubscription = root.findViewById(R.id.active_subscription);
            history = root.findViewById(R.id.history);
            loyalty = root.findViewById(R.id.loyalty);
            clNotification = root.findViewById(R.id.cl_notification);
            notification = root.findViewById(R.id.notification);
            ivNewNotifIndicator = root.findViewById(R.id.iv_new_notif_indicator);
            favorites = root.findViewById(R.id.favorites);
            feedback = root.findViewById(R.id.feedback);
            selectionLayout = root.findViewById(R.id.selection_layout);
            quickOrder = root.findViewById(R.id.quick_order);
            quickOrderContainer = root.findViewById(R.id.quick_order_container);
            quickOrderLabel = root.findViewById(R.id.quick_order_label);
            subscriptions = root.findViewById(R.id.subscriptions);
            subscriptionsContainer = root.findViewById(R.id.subscriptions_container);
            subscriptionsLabel = root.findViewById(R.id.subscriptions_label);
            liveChatLayout = root.findViewById(R.id.live_chat_layout);
            liveChat = root.findViewById(R.id.live_chat);
            caloriesPageLabel = root.findViewById(R.id.calories_page_label);
            tvReachUs = root.findViewById(R.id.tv_reach_us);
            ivFacebook = root.findViewById(R.id.iv_facebook);
            ivTwitter = root.findViewById(R.id.iv_twitter);
            ivInstagram = root.findViewById(R.id.iv_instagram);
            ivYoutube = root.findViewById(R.id.iv_youtube);
            ivWeb = root.findViewById(R.id.iv_web);
            icShare = root.findViewById(R.id.ic_share);
            imageSolo = root.findViewById(R.id.image_solo);
            versionBuild = root.findViewById(R.id.version_build);
        }
    }

    /**
     * Views of the language switcher, found within the container that Sidebar passes in.
     */
    public static final class Language {
        public final View container;
        public final SegmentedButtonGroup segmentedGroup;

        Language(View root) {
            // Looked up under the language view, so this id resolves to the switcher's own child
            // even if other views share it.
            container = root.findViewById(R.id.container);
            segmentedGroup = root.findViewById(R.id.segmented_group);
        }
    }
}
