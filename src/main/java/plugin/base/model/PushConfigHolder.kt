package plugin.base.model

import events.BooleanFlag

/**
 * Wrapper around [BooleanFlag] holding the push configuration.
 */
internal class PushConfigHolder(val pushConfig: BooleanFlag) {
    companion object {
        /**
         * Builds a new holder from BooleanFlag.create() on every call.
         */
        fun createDefault(): PushConfigHolder = PushConfigHolder(BooleanFlag.create())
    }
}
