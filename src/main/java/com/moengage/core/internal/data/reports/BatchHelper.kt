/*
 * Holds shared batching settings: a lazily built JSON codec that skips unknown keys and writes
 * default values, a module-name map, and a 199680-byte limit for one batch.
 */
package com.moengage.core.internal.data.reports

import kotlinx.serialization.json.Json

internal val batchSerializer by lazy {
    Json {
        ignoreUnknownKeys = true
        isLenient = false
        encodeDefaults = true
        coerceInputValues = true
    }
}

internal val customIntegratedModuleMapper =
    mapOf("moe-android-sdk" to "moeSdk")

/**
 * Maximum size of a single batch.
 */
internal const val MAX_SINGLE_BATCH_SIZE = 195 * 1024

private const val INTEGRATED_MODULE_APP_VERSION_KEY = "app"
