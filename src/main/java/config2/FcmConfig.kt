/*
 * Serializable holder of one registration flag; the default factory enables it.
 */
package config2

import kotlinx.serialization.Serializable

@Serializable
internal data class FcmConfig(val isRegistrationEnabled: Boolean) {

    companion object {
        @JvmStatic
        fun defaultConfig(): FcmConfig = FcmConfig(true)
    }
}
