// Stand-in for In-App Messaging's FetchEligibleCampaignsResponse: a type only.
package fetch;

public final class CampaignsResponse {
}
