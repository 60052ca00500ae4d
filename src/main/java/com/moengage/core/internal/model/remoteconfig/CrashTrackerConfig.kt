package com.moengage.core.internal.model.remoteconfig

/**
 * Data class to hold the crash tracker configuration.
 *
 * @property status Whether the crash tracker is enabled or disabled.
 * @property cacheDuration The duration of the cache.
 */
internal data class CrashTrackerConfig(val status: Boolean, val cacheDuration: Long)
