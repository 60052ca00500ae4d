/*
 * Immutable Boolean holder; Factory.create() always returns a new flag holding false.
 */
package events

internal class BooleanFlag(val value: Boolean) {
    companion object Factory {
        fun create(): BooleanFlag {
            return BooleanFlag(false)
        }
    }
}
