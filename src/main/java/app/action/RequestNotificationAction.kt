/*
 * Action subclass carrying a request count alongside its action type; toString reports only the
 * count.
 */
package app.action

import app.action.model.ActionType

class RequestNotificationAction(action: ActionType, val requestCount: Int) :
    Action(action) {
    override fun toString(): String {
        return "RequestNotificationAction(requestCount=" + requestCount + ")"
    }
}
