package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.data.DeviceInfo
import com.moengage.core.internal.model.data.ReportPayload
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.data.DeviceDataPayload
import com.moengage.core.internal.model.network.data.DeviceMeta
import com.moengage.core.internal.model.network.data.ReportAddPayload
import com.moengage.core.internal.model.network.logger.LogRequestField
import com.moengage.core.internal.model.network.logger.LogRequestLakeField
import com.moengage.core.internal.model.network.logger.LogRequestPayload
import com.moengage.core.internal.model.network.security.DeviceAuthorizationPayload
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.convertToJsonElement
import com.moengage.core.internal.utils.getEncryptedAuthorizationBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class NetworkPayloadBuilder {

    /**
     * The function builds an [DeviceAuthorizationPayload] using provided [workspaceId] string.
     *
     * @property workspaceId The workspaceId string.
     */
    @Throws(CryptographyFailedException::class, SecurityModuleMissingException::class)
    internal fun buildAuthorizeDevicePayload(workspaceId: String): DeviceAuthorizationPayload {
        // Encryption failures surface as the declared exceptions, and no payload is built.
        val body = getEncryptedAuthorizationBody(
            requestBody = buildJsonObject {
                // The workspace id, under the app_key field, is the only field in the body that
                // gets encrypted.
                put("app_key", workspaceId)
            }
        )

        return DeviceAuthorizationPayload(body)
    }

    /**
     * The function builds an [DeviceDataPayload] using [DeviceInfo] and [DeviceMeta].
     *
     * @property deviceInfo Device information to build the payload.
     * @property deviceMeta Meta information about the device and the account.
     */
    internal fun buildDevicePayload(deviceInfo: DeviceInfo?, deviceMeta: DeviceMeta, queryParams: JsonObject) =
        DeviceDataPayload(
            osVersion = deviceInfo?.osVersion,
            osApiLevel = deviceInfo?.osApiLevel,
            name = deviceInfo?.name,
            model = deviceInfo?.model,
            product = deviceInfo?.product,
            manufacturer = deviceInfo?.manufacturer,
            carrier = deviceInfo?.carrier,
            densityDpi = deviceInfo?.densityDpi,
            screenWidth = deviceInfo?.width,
            screenHeight = deviceInfo?.height,
            gaId = deviceInfo?.gaid,
            isLat = deviceInfo?.isLimitedAdTracking,
            androidId = deviceInfo?.androidId,
            meta = deviceMeta,
            queryParams = queryParams
        )

    /**
     * The function builds a [LogRequestPayload] from the given [RemoteLog] entries.
     *
     * @property logs Logs to be sent.
     * @property sessionId Optional session id added to the query params.
     * @property queryParams Builder for the request query params.
     */
    internal fun buildLogRequestPayload(
        logs: List<RemoteLog>,
        sessionId: String? = null,
        queryParams: JsonObjectBuilder
    ): LogRequestPayload {
        val logRequestFields = logs.map { log ->
            val logData = if (log.remoteMessage.logData.isNotEmpty()) {
                // Each logData entry becomes its own single-key map, in the order the entries are
                // iterated.
                buildList {
                    for (data in log.remoteMessage.logData) {
                        add(mapOf(data.key to data.value.convertToJsonElement()))
                    }
                }
            } else {
                // Empty log data is sent as null rather than as an empty list.
                null
            }
            // Read once so the blank check and the value sent refer to the same string.
            val errorString = log.remoteMessage.errorString
            LogRequestField(
                log.logType,
                log.time,
                LogRequestLakeField(
                    log.remoteMessage.message,
                    logData,
                    if (errorString.isNullOrBlank()) null else errorString
                )
            )
        }
        // session-id is added to the query params only when a session id is given.
        val queryParamsJson = if (sessionId == null) {
            queryParams.build()
        } else {
            queryParams.putString("session-id", sessionId).build()
        }
        return LogRequestPayload(logRequestFields, queryParamsJson)
    }

    /**
     * The function builds a [ReportAddPayload] from the given [ReportPayload].
     *
     * @property batchPayload Batch to be sent; its meta data must be present.
     * @property queryParams Builder for the request query params.
     */
    internal fun buildReportAddPayload(batchPayload: ReportPayload, queryParams: JsonObjectBuilder): ReportAddPayload {
        // A batch without meta data is rejected with IllegalStateException before any payload is
        // built.
        if (batchPayload.meta == null) {
            throw IllegalStateException("Batch meta data cannot be null")
        }
        return ReportAddPayload(
            batchPayload.viewsCount,
            batchPayload.viewsInfo,
            batchPayload.meta,
            batchPayload.identifiers,
            queryParams.build()
        )
    }

}
