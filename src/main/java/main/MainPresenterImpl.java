/*
 * Implements the main screen's presenter on top of synchronous SoloClient calls and the AppCache
 * singleton. The constructor registers the presenter with the view. start runs the view's three
 * setup steps and then checks for a language change. refresh reloads concept data and re-arms
 * delivery. The stopped flag is set by stop and cleared only by refresh, and it gates the
 * callbacks for cart count, guest login, campaigns and notifications. listenedOrder remembers
 * which latest order already got a listener.
 */
package main;

import com.ixravel.main.MainActivity;
import com.ixravel.solosdk.SoloClient;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.Customer;
import com.ixravel.solosdk.api.models.objects.Store;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.HashMap;

import app.cache.AppCache;
import app.cache.CustomerSession;
import auth.AuthSession;
import utils.LanguageManager;

/**
 * The main screen's presenter: answers from AppCache and the SDK client and calls the view back.
 */
public class MainPresenterImpl implements MainPresenter {
    private final MainView view;
    private boolean stopped;
    /**
     * Null until the first listener is requested, so the first non-empty latest order always
     * triggers one.
     */
    private String listenedOrder;

    public MainPresenterImpl(MainView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.setupViews();
        view.setupTranslations();
        view.setupFonts();
        logLanguageChange();
    }

    /**
     * A language other than the one last reported is logged once as the ChangeLanguage event.
     */
    private void logLanguageChange() {
        String language = LanguageManager.getInstance().getLanguage();
        String reported = AppCache.getInstance().prefs.getString("ReportedLanguage", null);
        // On first run reported is null, so the language is stored without an event. Later, a
        // switch from language X to Y stores Y and logs one event from X to Y, and further starts
        // in Y log nothing.
        if (!language.equals(reported)) {
            AppCache.getInstance().prefs.edit().putString("ReportedLanguage", language).apply();
            if (reported != null) {
                HashMap<String, String> properties = new HashMap<>();
                properties.put("from", reported);
                properties.put("to", language);
                view.logEvent("Settings", properties, "ChangeLanguage", 0);
            }
        }
    }

    @Override
    public void refresh() {
        stopped = false;
        SoloClient client = SoloClient.getInstance();
        Concept concept = client.getConcept();
        AppCache.getInstance().setConcept(concept);
        // Both lookups use the concept's id, so this code requires getConcept to return a concept.
        AppCache.getInstance().setApplication(client.getApplication(concept.getId()));
        CmsPage page = client.getCmsPage(concept.getId());
        // Without a CMS page, the view keeps whatever it showed before.
        if (page != null) {
            view.showCmsPage(page);
        }
        // The view attaches one order listener per latest order of a signed-in customer.
        String latestOrder = AppCache.getInstance().getLatestOrder();
        // Example: a signed-in customer whose latest order is "A", with listenedOrder null, gets a
        // listener. A second refresh with "A" does nothing, and a new latest order "B" asks for
        // another. getLatestOrder must not return null; an empty string means there is no order.
        if (CustomerSession.instance.isLoggedIn() && !latestOrder.isEmpty() && !latestOrder.equals(listenedOrder)) {
            listenedOrder = latestOrder;
            view.listenForOrderUpdates();
        }
        // This is called on every refresh, even when neither the CMS page nor the listener
        // changed.
        view.onDataRefreshed();
    }

    /** The cart's store is reloaded, so the cart shows the store as the server has it now. */
    @Override
    public void refreshCart() {
        // With no cached store there is nothing to refresh. A null reply from the server keeps the
        // cached store rather than clearing it.
        Store store = AppCache.getInstance().getOrderStore();
        if (store != null) {
            Store current = SoloClient.getInstance().getStore(store.getId());
            if (current != null) {
                AppCache.getInstance().setOrderStore(current);
            }
        }
    }

    @Override
    public void loadCartItemCount() {
        // After stop the count is dropped, not queued; the first call after refresh delivers the
        // current count.
        if (!stopped) {
            view.updateCartCount(AppCache.getInstance().getCartItemCount());
        }
    }

    @Override
    public void logout() {
        SoloClient.getInstance().logout();
    }

    @Override
    public void guestLogin() {
        // The guest login comes first, so the access token read next belongs to the guest. The
        // token and customer are stored even while stopped; only the view update is skipped.
        Customer guest = SoloClient.getInstance().loginGuest();
        AuthSession.instance.setToken(SoloClient.getInstance().getAccessToken());
        CustomerSession.instance.setCustomer(guest);
        // Only a MainActivity view has refreshAccountSection, so other MainView implementations
        // get no update here.
        if (!stopped && view instanceof MainActivity) {
            ((MainActivity) view).refreshAccountSection();
        }
    }

    /** Opens the campaign's detail, or says it is gone when the server has no such campaign. */
    @Override
    public void loadCampaign(String uuid) {
        Campaign campaign = SoloClient.getInstance().getCampaign(uuid);
        // The check runs after the server call, so a campaign that arrives after stop is
        // discarded.
        if (stopped) {
            return;
        }
        if (campaign != null) {
            view.openCampaignDetail(campaign);
        } else {
            view.showToast(AppCache.getInstance().translateOrDefault("campaign_not_found",
                    "This promotion is no longer available"));
        }
    }

    @Override
    public void loadNotificationCount() {
        Customer customer = CustomerSession.instance.getCustomer();
        // When stopped or without a customer, the server isn't asked at all, because the condition
        // is checked before countUnreadNotifications.
        if (!stopped && customer != null) {
            view.updateNotificationBadgeCount(SoloClient.getInstance().countUnreadNotifications(customer.getId()));
        }
    }

    @Override
    public void stop() {
        // Only sets the flag. Work already in progress still runs and is dropped at its own
        // stopped check.
        stopped = true;
    }
}
