/*
 * The operations the main screen asks of its presenter beyond start: data and cart refresh, cart
 * and badge counts, sign-out, guest sign-in and opening a campaign by uuid.
 */
package main;

import ui.BasePresenter;

/**
 * The main screen's presenter; start() comes from BasePresenter.
 */
public interface MainPresenter extends BasePresenter {
    /** Reloads the concept, the CMS link and the order listener, and resumes the presenter. */
    void refresh();

    void refreshCart();

    void loadCartItemCount();

    void logout();

    void guestLogin();

    void loadCampaign(String uuid);

    void loadNotificationCount();

    /** Stops delivering results to the view until the next refresh. */
    void stop();
}
