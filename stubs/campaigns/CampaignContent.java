// Stand-in for In-App Messaging's CampaignProto.ThickContent: the event names that trigger the campaign.
package campaigns;

import java.util.Set;

public final class CampaignContent {
    public final Set<String> triggers;

    public CampaignContent(Set<String> triggers) {
        this.triggers = triggers;
    }
}
