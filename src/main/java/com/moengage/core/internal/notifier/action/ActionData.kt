/*
 * Notification for an Action that adds the action to the Data payload and async flag held by
 * BaseData; toString prints all three for logging.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class ActionData(
    val action: Action,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {

    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}
