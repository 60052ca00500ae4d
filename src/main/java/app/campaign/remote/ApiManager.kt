/*
 * Sends click-tracking payloads as a POST to the v1/sdk/track/click endpoint. It builds the URI
 * and base request from the SdkInstance, serialises the payload into a JSON body, adds the
 * caller's headers and runs the request through RestClient.
 */
package app.campaign.remote

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import com.moengage.core.internal.utils.getDefaultJsonSerializer
import kotlinx.serialization.json.JsonObject
import brilebex.UniversalClickTrackPayload
import brilebex.BrileBexRequest

internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, InterceptorRequestHandler>,
) {
    private val logTag = "CAMPAIGNS_CORE_1.3.0_ApiManager"

    fun syncBrileBexClicks(request: BrileBexRequest): NetworkResponse {
        return try {
            sdkInstance.logger.log { "$logTag syncBrileBexClicks(): " }
            val uri = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v1/sdk/track/click")
                .build()

            // The request's networkDataEncryptionKey and the interceptor handlers passed to the
            // constructor go into the base builder.
            val requestBuilder = getBaseRequestBuilder(
                uri,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
                false
            )

            val requestPayload = request.payload
            // The cast assumes the payload encodes to a JSON object. If it does not, the
            // ClassCastException is handled by the catch below.
            val json = getDefaultJsonSerializer()
                .encodeToJsonElement(UniversalClickTrackPayload.serializer(), requestPayload) as JsonObject
            val builder = requestBuilder.addBody(json).addHeaders(request.headers)

            RestClient(builder.build(), sdkInstance).executeRequest()
        } catch (e: Throwable) {
            // log level 1: error
            sdkInstance.logger.log(1, e) { "$logTag syncBrileBexClicks(): " }
            // Any throwable from building, serialising or sending is logged and returned as a
            // ResponseFailure with code -100 instead of being thrown.
            return ResponseFailure(-100, "")
        }
    }
}
