package campaigns.core.model

/**
 * Attributes of an event to be tracked, and whether the event counts as a user interaction.
 */
class EventProperties {

    val attributes: MutableMap<String, Any?> = mutableMapOf()

    var isInteractive: Boolean = true
        private set

    fun addAttribute(name: String, value: Any?): EventProperties {
        attributes[name] = value
        return this
    }

    /**
     * Marks the event non-interactive.
     */
    fun markNonTrackable(): EventProperties {
        isInteractive = false
        return this
    }
}
