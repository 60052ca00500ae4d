/*
 * App-state notification for an AppState change; it always passes true to BaseData, so
 * shouldHandleAsync is never false.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class AppStateData(
    val state: AppState,
    data: Data
) : BaseData(true, data) {

    override fun toString(): String {
        return "AppStateData(state=$state, shouldHandleAsync=$shouldHandleAsync, data=$data)"
    }
}
