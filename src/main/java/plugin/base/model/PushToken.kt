package plugin.base.model

import push.service.PushProvider

/**
 * Contains a push token associated with an instance.
 */
public class PushToken(
    /** Instance metadata associated with the push token. */
    public val instanceMeta: InstanceMeta,
    /** Push token for the [instanceMeta] */
    public val token: String,
    /** [PushProvider] that produced the token */
    public val pushService: PushProvider,
) {
    /**
     * Omits instanceMeta, whose plain class prints no readable fields.
     */
    override fun toString(): String = "PushToken(token='$token', pushService=$pushService)"
}
