/*
 * Implements RemoteRepository's click sync by logging the call and passing the request unchanged
 * to ApiManager, which builds and sends it and turns failures into a NetworkResponse.
 */
package app.campaign.remote

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import brilebex.BrileBexRequest

internal class RemoteRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : RemoteRepository {
    private val logTag = "{CAMPAIGNS_CORE_1.3.0_}RemoteRepositoryImpl"

    override fun syncBrileBexClick(request: BrileBexRequest): NetworkResponse {
        sdkInstance.logger.log { "$logTag syncBrileBexClick(): " }
        return apiManager.syncBrileBexClicks(request)
    }
}
