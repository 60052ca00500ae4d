/*
 * Base class for actions; each subclass adds its own payload and toString.
 */
package app.action

import app.action.model.ActionType

abstract class Action(@JvmField val actionType: ActionType) {
    override fun toString(): String {
        return "Action(actionType=" + actionType + ")"
    }
}
