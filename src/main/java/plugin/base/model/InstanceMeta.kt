/*
 * Identifies an app instance by appId, and is serialized under a fixed name that does not follow
 * this class's package.
 */
package plugin.base.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.plugin.base.internal.model.InstanceMeta")
public class InstanceMeta(public val appId: String)
