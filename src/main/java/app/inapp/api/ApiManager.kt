/*
 * Builds and sends the in-app campaign network calls: fetching campaign metadata, one campaign
 * payload, a batch of screen templates or a test campaign, and uploading stats or test events.
 * Each public method starts from the SDK instance's base URI builder, appends a path under
 * v3/campaigns/inapp/ plus query parameters taken from its request object, wraps a body from
 * RequestBodyBuilder in a POST request that carries the request's encryption key and the shared
 * interceptor handlers, and hands it to a new RestClient. The two private Uri.Builder extensions
 * add device and OS parameters only when their conditions hold. Exceptions never escape: each
 * failure is logged and returned as a ResponseFailure.
 */
package app.inapp.api

import android.net.Uri
import app.campaign.api.CampaignRequest
import app.campaign.api.PayloadRequest
import app.campaign.api.ScreenCampaignsRequest
import app.campaign.api.SessionAttributesRequest
import app.campaign.api.StatRequest
import campaigns.core.model.isInBackground
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import org.json.JSONObject

/**
 * The ApiManager class is responsible for handling all network requests related to in-app messages. It provides methods
 * to fetch campaign metadata, campaign payloads, test campaigns, upload events, and upload statistics. It depends on
 * the SdkInstance and InterceptorRequestHandler classes.
 *
 * @property sdkInstance An instance of the SDK used for configuration and communication.
 * @property interceptorRequestHandlers A map of request handlers for intercepting network requests.
 */
@Suppress("TooManyFunctions")
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, InterceptorRequestHandler>,
) {

    /**
     * Prefix for every log line written by this class, so messages from the different methods can
     * be told apart.
     */
    private val logTag = "InApp_9.5.0_ApiManager"

    /**
     * Requests the live campaign metadata list; unlike the payload fetches, it sends inapp_ver
     * from the request and also sends the push opt-in status as a query parameter.
     */
    fun fetchCampaignMeta(requestMeta: SessionAttributesRequest): NetworkResponse {
        try {
            val baseUrlBuilder: Uri.Builder = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendQueryParameter(KEY_UNIQUE_ID, requestMeta.uniqueId)
                .appendQueryParameter(KEY_SDK_VERSION, requestMeta.sdkVersion.toString())
                .appendQueryParameter(KEY_OS, requestMeta.platformInfo.f())
                .appendQueryParameter(KEY_IN_APP_VERSION, requestMeta.inAppVersion)
                .appendQueryParameter(KEY_PUSH_OPT_IN_STATUS, requestMeta.pushOptInStatus.toString())

            // Only non-TV device types add a device_type parameter, so a TV request goes out
            // without one.
            baseUrlBuilder.appendDeviceTypeIfRequired(requestMeta.deviceType)

            baseUrlBuilder.appendOsTypeIfRequired(requestMeta)

            // The body is serialized to a string here and parsed back into a JSONObject when it is
            // attached below, so the request holds its own JSON object.
            val requestBody = RequestBodyBuilder().buildCampaignMetaBody(requestMeta).toString()

            val url: Uri = baseUrlBuilder.build()

            val baseRequest = getBaseRequestBuilder(
                url,
                RequestType.POST,
                sdkInstance,
                requestMeta.networkDataEncryptionKey,
                interceptorRequestHandlers,
            )
                .addBody(JSONObject(requestBody))
                .build()

            // Whatever RestClient returns, success or failure, is passed back unchanged; only
            // thrown exceptions reach the catch block.
            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            // Catches anything thrown while building the URI, the body or the request, or while
            // executing it, and logs it at level 1 instead of letting it propagate.
            sdkInstance.logger.log(1, t) {
                "$logTag fetchCampaignMeta() : "
            }
        }
        // Reached only after an exception, giving callers a failure response with code -100 in
        // place of a thrown error.
        return ResponseFailure(-100, "")
    }

    /**
     * Fetches the payload of one campaign: the campaign id becomes a path segment after live, and
     * inapp_ver is a fixed value here rather than one taken from the request.
     */
    fun fetchCampaignPayload(campaignRequest: CampaignRequest): NetworkResponse {
        try {
            val baseUrlBuilder: Uri.Builder = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter(KEY_UNIQUE_ID, campaignRequest.uniqueId)
                .appendQueryParameter(KEY_SDK_VERSION, campaignRequest.sdkVersion.toString())
                .appendQueryParameter(KEY_OS, campaignRequest.platformInfo.f())
                .appendQueryParameter(KEY_IN_APP_VERSION, "9.5.0")

            baseUrlBuilder.appendDeviceTypeIfRequired(campaignRequest.deviceType)

            baseUrlBuilder.appendOsTypeIfRequired(campaignRequest)

            val requestBody = RequestBodyBuilder().buildCampaignPayloadBody(campaignRequest).toString()

            val url: Uri = baseUrlBuilder.build()

            val baseRequest = getBaseRequestBuilder(
                url,
                RequestType.POST,
                sdkInstance,
                campaignRequest.networkDataEncryptionKey,
                interceptorRequestHandlers,
            )
                .addBody(JSONObject(requestBody))
                .build()

            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag fetchCampaignPayload() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Fetches several campaigns at once from the live/templates path; which campaigns they are is
     * decided by the body that buildCampaignsPayloadBody builds from the request.
     */
    fun fetchCampaignsPayload(request: ScreenCampaignsRequest): NetworkResponse {
        try {
            val baseUrlBuilder: Uri.Builder = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("live")
                .appendEncodedPath("templates")
                .appendQueryParameter(KEY_UNIQUE_ID, request.uniqueId)
                .appendQueryParameter(KEY_SDK_VERSION, request.sdkVersion.toString())
                .appendQueryParameter(KEY_OS, request.platformInfo.f())
                .appendQueryParameter(KEY_IN_APP_VERSION, "9.5.0")

            baseUrlBuilder.appendDeviceTypeIfRequired(request.deviceType)

            baseUrlBuilder.appendOsTypeIfRequired(request)

            val requestBody = RequestBodyBuilder().buildCampaignsPayloadBody(request).toString()

            val url: Uri = baseUrlBuilder.build()

            val baseRequest = getBaseRequestBuilder(
                url,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
            )
                .addBody(JSONObject(requestBody))
                .build()

            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag fetchCampaignsPayload() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Uses the test path instead of live, with the campaign id as the last segment; it sends the
     * same query keys as the payload fetch, in a different order.
     */
    fun fetchTestCampaign(campaignRequest: CampaignRequest): NetworkResponse {
        try {
            val baseUrlBuilder: Uri.Builder = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test")
                .appendEncodedPath(campaignRequest.campaignId)
                .appendQueryParameter(KEY_SDK_VERSION, campaignRequest.sdkVersion.toString())
                .appendQueryParameter(KEY_OS, campaignRequest.platformInfo.f())
                .appendQueryParameter(KEY_UNIQUE_ID, campaignRequest.uniqueId)
                .appendQueryParameter(KEY_IN_APP_VERSION, "9.5.0")
            // Device and OS parameters follow the same rules as the live fetches, so test and live
            // requests for the same device carry matching parameters.
            baseUrlBuilder.appendDeviceTypeIfRequired(campaignRequest.deviceType)

            baseUrlBuilder.appendOsTypeIfRequired(campaignRequest)

            val requestBody = RequestBodyBuilder().buildTestCampaignBody(campaignRequest).toString()

            val url: Uri = baseUrlBuilder.build()

            val baseRequest = getBaseRequestBuilder(
                url,
                RequestType.POST,
                sdkInstance,
                campaignRequest.networkDataEncryptionKey,
                interceptorRequestHandlers,
            ).addBody(JSONObject(requestBody))

            // The builder is finished only here, after the body was added above.
            return RestClient(baseRequest.build(), sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag fetchTestCampaign() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Uploads in-app statistics; the logged stats are written before any network work, so they
     * show up even if the upload later fails.
     */
    fun uploadStats(request: StatRequest): NetworkResponse {
        try {
            sdkInstance.logger.log {
                "$logTag uploadStats() : ${request.stat.stats}"
            }

            // The stat version picks the endpoint: version 2 gives
            // v3/campaigns/inapp/live/v2/stats, while any other value, such as 1 or 3, gives
            // v3/campaigns/inapp/live/stats.
            val endPoint = if (request.stat.version == 2) STAT_ENDPOINT_V2 else STAT_ENDPOINT
            val baseUrlBuilder: Uri.Builder = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath(endPoint)
            baseUrlBuilder.appendQueryParameter(KEY_SDK_VERSION, request.sdkVersion.toString())
                .appendQueryParameter(KEY_OS, request.platformInfo.f())
                .appendQueryParameter(KEY_UNIQUE_ID, request.uniqueId)
                .appendQueryParameter(KEY_IN_APP_VERSION, request.inAppVersion)

            // No device type is appended for stats; only the OS type can be added.
            baseUrlBuilder.appendOsTypeIfRequired(request)

            val requestBody = RequestBodyBuilder().buildStatsBody(request).toString()

            val url: Uri = baseUrlBuilder.build()

            // The stat's requestId is sent as the batch-id header, so each upload carries the id
            // of the batch it belongs to.
            val baseRequest = getBaseRequestBuilder(
                url,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
            )
                .addBody(JSONObject(requestBody))
                .addHeader(HEADER_MOE_INAPP_BATCH_ID, request.stat.requestId)
                .build()

            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) {
                "$logTag uploadStats() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Uploads events collected during test in-app sessions to test/events, with no query
     * parameters at all.
     */
    fun uploadTestInAppEvents(request: PayloadRequest): NetworkResponse {
        try {
            sdkInstance.logger.log {
                "$logTag uploadTestInAppEvents(): Uploading Test InApp Events"
            }
            val baseUrl = sdkInstance.getBaseUriBuilder()
                .appendEncodedPath("v3/campaigns/inapp/")
                .appendEncodedPath("test/events")
                .build()

            // The JSON from buildTestInAppEventsBody is attached directly, without the string
            // round trip used by the other methods, and the result of isInBackground() is passed
            // to configureConnectionCaching.
            val baseRequest = getBaseRequestBuilder(
                baseUrl,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
            )
                .addBody(RequestBodyBuilder().buildTestInAppEventsBody(request))
                .configureConnectionCaching(isInBackground())
                .addHeader(HEADER_MOE_INAPP_BATCH_ID, request.requestId)

            return RestClient(baseRequest.build(), sdkInstance).executeRequest()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$logTag uploadTestInAppEvents() : "
            }
        }
        return ResponseFailure(-100, "")
    }

    /**
     * Appends the device type to the request if it's required.
     *
     * @param deviceType The device type of the request.
     */
    private fun Uri.Builder.appendDeviceTypeIfRequired(deviceType: DeviceType) {
        // For example, a request whose deviceType is not TV gets device_type set to that value's
        // toString(), while a TV request is left unchanged.
        if (deviceType != DeviceType.TV) {
            sdkInstance.logger.log {
                "$logTag appendDeviceTypeIfRequired(): Appending Device Type - $deviceType to the request"
            }
            appendQueryParameter(KEY_DEVICE_TYPE, deviceType.toString())
        }
    }

    /**
     * Appends the OS type to the request if it's available.
     *
     * @param request The base request to which the OS type is to be appended.
     */
    private fun Uri.Builder.appendOsTypeIfRequired(request: BaseRequest) {
        // The parameter is added only when platformInfo.e() returns non-null; a null result leaves
        // the builder unchanged and logs nothing.
        request.platformInfo.e()?.let {
            sdkInstance.logger.log {
                "$logTag appendOSTypeIfRequired(): Appending OS Type - $it to the request"
            }
            appendQueryParameter(KEY_MOE_OS_TYPE, request.platformInfo.e())
        }
    }

    /**
     * Query keys, endpoint paths and header names shared by every request built in this class; the
     * stat endpoints are relative to the v3/campaigns/inapp/ prefix.
     */
    companion object {
        private const val KEY_UNIQUE_ID = "unique_id"
        private const val KEY_OS = "os"
        private const val KEY_SDK_VERSION = "sdk_ver"
        private const val KEY_DEVICE_TYPE = "device_type"
        private const val KEY_MOE_OS_TYPE = "moe_os_type"
        private const val STAT_ENDPOINT = "live/stats"
        private const val STAT_ENDPOINT_V2 = "live/v2/stats"
        private const val KEY_PUSH_OPT_IN_STATUS = "push_opt_in_status"
        private const val KEY_IN_APP_VERSION = "inapp_ver"
        private const val HEADER_MOE_INAPP_BATCH_ID: String = "MOE-INAPP-BATCH-ID"
    }
}
