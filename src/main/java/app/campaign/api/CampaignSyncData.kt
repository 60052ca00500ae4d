/*
 * Bundles a list of campaign entities with a start and end time.
 */
package app.campaign.api

import model.CampaignEntity

internal class CampaignSyncData(
    val campaigns: List<CampaignEntity>,
    val fromTime: Long,
    val toTime: Long
)
