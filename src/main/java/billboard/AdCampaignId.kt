/*
 * Wraps a campaign id string and prints it under a fixed label.
 */
package billboard

data class AdCampaignId(val value: String) {
    override fun toString(): String = "MapKitAdCampaignId(value=$value)"
}
