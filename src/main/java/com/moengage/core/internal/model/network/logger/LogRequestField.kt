/*
 * Holds one serializable log entry: its type, its sent time as a string, and its lake fields, each
 * written under a snake_case JSON key.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogRequestField(
    @SerialName("log_type") val logType: String,
    @SerialName("sent_time") val sentTime: String,
    @SerialName("lake_fields") val lakeFields: LogRequestLakeField
)
