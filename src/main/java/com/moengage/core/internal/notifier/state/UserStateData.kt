/*
 * Event value pairing one UserState with the async flag and payload passed to BaseData.
 */
package com.moengage.core.internal.notifier.state

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class UserStateData internal constructor(
    val state: UserState,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {

    /**
     * Spells out all three fields, so the notifier's "Notifying observers" log line shows the
     * event's contents.
     */
    override fun toString(): String {
        return "UserStateData(state=$state, " +
            "shouldHandleAsync=$shouldHandleAsync, " +
            "data=$data)"
    }
}
