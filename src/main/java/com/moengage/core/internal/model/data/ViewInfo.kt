package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event details carried in [ReportPayload.viewsInfo]
 *
 * @property eventAction to track action
 * @property eventAttributes event attributes
 * @property eventCustomAttributes custom attributes
 * @property isPortfolioAttr portfolio flag
 * @property eventGTime event time
 * @property eventLTime event local time
 * @property nonInteractiveEvent non-interactive event flag
 */
@Serializable
internal data class ViewInfo(
    @SerialName("EVENT_ACTION") val eventAction: String,
    @SerialName("EVENT_ATTRS") val eventAttributes: String? = null,
    @SerialName("EVENT_ATTRS_CUST") val eventCustomAttributes: String? = null,
    @SerialName("EVENT_G_TIME") val eventGTime: String,
    @SerialName("EVENT_L_TIME") val eventLTime: String,
    @SerialName("N_I_E") val nonInteractiveEvent: Int? = null,
    @SerialName("IS_PORTFOLIO") val isPortfolioAttr: Boolean? = null
)
