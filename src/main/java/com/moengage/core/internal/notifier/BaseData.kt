/*
 * Base notification that carries a Data payload and a flag saying whether to handle it
 * asynchronously.
 */
package com.moengage.core.internal.notifier

import com.moengage.core.internal.collection.Data

internal open class BaseData(
    val shouldHandleAsync: Boolean,
    val data: Data
)
