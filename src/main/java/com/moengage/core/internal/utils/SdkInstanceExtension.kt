/*
 * Extension shortcuts that pass the receiving SdkInstance to CoreInstanceProvider getters to fetch
 * its cache, configuration cache, controller or repository; only the repository lookup also needs
 * a Context.
 */
package com.moengage.core.internal.utils

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance

internal fun SdkInstance.cache() = CoreInstanceProvider.getCacheForInstance(this)

internal fun SdkInstance.configurationCache() = CoreInstanceProvider.getConfigurationCache(this)

internal fun SdkInstance.coreController() = CoreInstanceProvider.getControllerForInstance(this)

internal fun SdkInstance.coreRepository(context: Context) =
    CoreInstanceProvider.getRepositoryForInstance(context, this)
