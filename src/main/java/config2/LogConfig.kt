/*
 * Serializable log settings: level 3 and release-build logging off unless given.
 */
package config2

import kotlinx.serialization.Serializable

@Serializable
data class LogConfig(
    val level: Int = 3,
    val isEnabledForReleaseBuild: Boolean = false
) {
    /**
     * Lets callers set only the level; release-build logging stays off.
     */
    constructor(level: Int) : this(level, false)

    companion object {
        /**
         * @return default instance of LogConfig
         */
        @JvmStatic
        fun defaultConfig(): LogConfig = LogConfig(level = 3, isEnabledForReleaseBuild = false)
    }
}
