/*
 * Records where the SDK's initialisation config came from as one feature-usage entry. The entry is
 * keyed "initialisationConfigSource", and its value is the lowercased enum name. The per-instance
 * tracker applies it later on the task handler.
 */
package com.moengage.core.internal.featureusage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance

internal class CoreFeaturesProvider(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    private val tag = "Core_CoreFeaturesProvider"

    /**
     * Tracks the source of the initialisation config as feature usage info.
     */
    fun trackInitialisationConfigUsage() {
        try {
            sdkInstance.logger.log {
                "$tag trackInitialisationConfigUsage(): "
            }

            FeaturesUsageTracker.getInstance(context, sdkInstance).addUsageInfo(
                mapOf(
                    "initialisationConfigSource" to sdkInstance.initConfig.source.name.lowercase()
                )
            )
        } catch (e: Throwable) {
            // Catching Throwable means a tracking failure is only logged at level 1 and never
            // reaches the caller.
            sdkInstance.logger.log(1, e) {
                "$tag trackInitialisationConfigUsage(): "
            }
        }
    }
}
