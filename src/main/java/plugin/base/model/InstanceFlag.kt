package plugin.base.model

/**
 * Boolean flag associated with an instance.
 */
internal class InstanceFlag(val instanceMeta: InstanceMeta, val isEnabled: Boolean)
