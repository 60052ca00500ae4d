package plugin.base.model

/**
 * Represents the current opt-out state for a particular instance.
 */
internal class OptOutState(
    val instanceMeta: InstanceMeta,
    val optOutType: OptOutType,
    val isOptedOut: Boolean,
)
