package plugin.base.model

/**
 * Equality compares instanceMeta by reference, since InstanceMeta defines no equals.
 */
internal data class PushOptInMeta(
    val instanceMeta: InstanceMeta,
    val pushOptInAttemptCount: Int,
)
