package plugin.base.model

/**
 * Represents the user alias for a specific app instance.
 */
internal class InstanceAlias(val instanceMeta: InstanceMeta, val alias: String)
