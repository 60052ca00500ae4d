package plugin.base.model

/**
 * Represents a set of context values associated with an instance.
 */
internal class InstanceNames(val instanceMeta: InstanceMeta, val context: Set<String>)
