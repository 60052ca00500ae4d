package com.moengage.core.internal.remoteconfig

/**
 * Represents the module statuses for KMM modules.
 */
public data class KmmModuleStatus internal constructor(
    val isConditionEvaluatorEnabled: Boolean
)
