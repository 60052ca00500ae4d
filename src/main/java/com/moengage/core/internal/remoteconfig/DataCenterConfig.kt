package com.moengage.core.internal.remoteconfig

/**
 * Holds the data center host config.
 */
data class DataCenterConfig(
    val host: String?
)
