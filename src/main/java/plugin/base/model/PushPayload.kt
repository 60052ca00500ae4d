package plugin.base.model

import push.service.PushProvider

/**
 * Represents a raw push payload together with the [PushProvider] that delivered it.
 */
internal class PushPayload(val payload: Map<String, String>, val pushService: PushProvider)
