/*
 * Extends a base request with device type, sync and push-opt-in flags, optional session state, and
 * J_2 attribute and identifier values.
 */
package app.campaign.api

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import kotlinx.serialization.json.J_2
import testing.TestCampaignInfo

internal class SessionAttributesRequest(
    baseRequest: BaseRequest,
    val deviceType: DeviceType,
    val forceSync: Boolean,
    val pushOptInStatus: Boolean,
    val sessionState: TestCampaignInfo?,
    val inSessionAttributes: J_2,
    val currentUserIdentifiers: J_2
) : BaseRequest(baseRequest) {
    /**
     * Fixed per instance, not passed by callers.
     */
    val sdkVersion = "9.5.0"
}
