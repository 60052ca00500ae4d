/*
 * Carries an error code, a message and a flag for parsing exceptions.
 */
package app.campaign.api

internal data class CampaignError(
    val code: Int,
    val message: String,
    val hasParsingException: Boolean
)
