// Stand-in for the SDK's concept (brand) model: a plain Gson class with the brand's settings and links.
package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain data class that Gson fills from a concept record, one field per key. A key absent from
 * the record leaves its field at the default: false, 0, null, or an empty socialLoginOption list.
 */
public class Concept {
    private String id;
    private boolean cartNotesEnabled;
    private boolean cartItemsNotesEnabled;
    private int maxDaysAllowedInAdvanceOrder;
    private String currencyCode;
    private boolean currencySymbolEnabled;
    private boolean allowAdvanceOrder;
    private String secondaryLanguage;
    private List<String> socialLoginOption = new ArrayList<>();
    private boolean notificationCenterEnabled;
    private String whatsappNumber;
    private String logo;
    private boolean removeBranding;
    private String appBrandLogo;
    private String facebookLink;
    private String twitterLink;
    private String instagramLink;
    private String youtubeLink;
    private String websiteLink;

    public String getId() {
        return id;
    }

    public boolean isCartNotesEnabled() {
        return cartNotesEnabled;
    }

    public boolean isCartItemsNotesEnabled() {
        return cartItemsNotesEnabled;
    }

    public int getMaxDaysAllowedInAdvanceOrder() {
        return maxDaysAllowedInAdvanceOrder;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isCurrencySymbolEnabled() {
        return currencySymbolEnabled;
    }

    public boolean getAllowAdvanceOrder() {
        return allowAdvanceOrder;
    }

    public String getSecondaryLanguage() {
        return secondaryLanguage;
    }

    public List<String> getSocialLoginOption() {
        return socialLoginOption;
    }

    public boolean isNotificationCenterEnabled() {
        return notificationCenterEnabled;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getLogo() {
        return logo;
    }

    public boolean getRemoveBranding() {
        return removeBranding;
    }

    public String getAppBrandLogo() {
        return appBrandLogo;
    }

    public String getFacebookLink() {
        return facebookLink;
    }

    public String getTwitterLink() {
        return twitterLink;
    }

    public String getInstagramLink() {
        return instagramLink;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }
}
