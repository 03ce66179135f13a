/*
 * Navigation action from the menu to campaign detail, with the campaign JSON string stored under
 * the "campaign" argument key.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From the menu to a campaign's detail; campaign is the campaign's Gson JSON. */
public class CampaignDetailDestination extends Directions {
    public CampaignDetailDestination(String campaign) {
        super(R.id.action_menu_to_campaign_detail);
        arguments.putString("campaign", campaign);
    }
}
