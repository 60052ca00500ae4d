/*
 * A network request that adds click-track headers and payload to an existing BaseRequest it is
 * built from.
 */
package brilebex

import com.moengage.core.internal.model.network.BaseRequest

internal class BrileBexRequest(
    baseRequest: BaseRequest,
    val headers: Map<String, String>,
    val payload: UniversalClickTrackPayload
) : BaseRequest(baseRequest)
