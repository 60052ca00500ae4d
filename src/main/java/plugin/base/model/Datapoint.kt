package plugin.base.model

import campaigns.core.model.EventProperties

/**
 * Represents a single datapoint for the provided instance.
 */
public data class Datapoint(
    /** Instance metadata associated with this datapoint. */
    public val instanceMeta: InstanceMeta,
    /** Name of the event emitted for this datapoint. */
    public val eventName: String,
    /** Event properties captured for this datapoint. */
    public val properties: EventProperties,
)
