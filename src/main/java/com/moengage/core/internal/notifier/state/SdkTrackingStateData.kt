/*
 * Event value that pairs one SdkTrackingState with the async flag and payload handed up to
 * BaseData.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class SdkTrackingStateData internal constructor(
    val state: SdkTrackingState,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data)
