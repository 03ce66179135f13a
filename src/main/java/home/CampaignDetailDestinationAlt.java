/*
 * The home screen's counterpart of the menu action, bound to its own action id; the JSON string
 * goes under the same "campaign" key.
 */
package home;

import com.freshchefgrill.android.R;

import navigation.Directions;

/** From home to a campaign's detail; campaign is the campaign's Gson JSON. */
public class CampaignDetailDestinationAlt extends Directions {
    public CampaignDetailDestinationAlt(String campaign) {
        super(R.id.action_home_to_campaign_detail);
        arguments.putString("campaign", campaign);
    }
}
