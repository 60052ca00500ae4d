package plugin.base.model

/**
 * Equality compares instanceMeta by reference, since InstanceMeta2 defines no equals.
 */
internal data class PushOptInMeta(
    val instanceMeta: InstanceMeta2,
    val pushOptInAttemptCount: Int,
)
