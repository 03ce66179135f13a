/*
 * The callbacks the presenters drive on the main screen, on top of the setup steps in
 * ViewCallbacks. They cover order updates and ratings, campaign opening, chat service control,
 * refresh and badge updates, CMS page display, analytics logging and toasts.
 */
package main;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.HashMap;
import java.util.List;

/**
 * The main screen as MainPresenter and ChatPresenter see it.
 */
public interface MainView extends ViewCallbacks {
    void setPresenter(MainPresenter presenter);

    void listenForOrderUpdates();

    void onRatingsLoaded(List<Rating> ratings);

    void openCampaignDetail(Campaign digitalCoupon);

    void startChatService();

    void stopChatService();

    void onDataRefreshed();

    void updateCartCount(int count);

    void showCmsPage(CmsPage page);

    void logEvent(String categoryId, HashMap<String, String> eventProperties, String eventAction, double x);

    void showToast(String message);

    void updateNotificationBadgeCount(int count);
}
