/*
 * Serializable click metadata that holds only a request id, encoded under the JSON key requestId
 * because no serial name overrides it.
 */
package brilebex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.campaigns.core.internal.model.ulink.BrileBexClickMetaData")
internal data class BrileBexClickMetaData(
    val requestId: String
)
