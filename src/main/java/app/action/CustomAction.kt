/*
 * Action subclass that carries an optional map of key-value pairs alongside its action type.
 */
package app.action

import app.action.model.ActionType

class CustomAction(action: ActionType, @JvmField val keyValuePairs: Map<String, Any>?) :
    Action(action) {
    override fun toString(): String {
        return "CustomAction(keyValuePairs=" + keyValuePairs + ")"
    }
}
