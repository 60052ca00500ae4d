package campaigns.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import campaigns.core.model.EventProperties
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import identity.UserIdentity

private const val TAG = "CAMPAIGNS_CORE_1.3.0_Utils"

/**
 * Returns an identity when either the unique id or a non-empty identities map exists; null only
 * when both are missing.
 */
fun getUserIdentity(context: Context, sdkInstance: SdkInstance): UserIdentity? {
    val uniqueId = CoreInternalHelper.getUserUniqueId(context, sdkInstance)
    val userIdentities = CoreInternalHelper.getUserIdentities(context, sdkInstance)

    if (uniqueId == null && userIdentities.isNullOrEmpty()) {
        return null
    }

    return UserIdentity(uniqueId, userIdentities)
}

/**
 * Copies every attribute, then marks the properties non-trackable when requested.
 */
fun EventProperties(attributes: Map<String, Any?>, isTrackable: Boolean): EventProperties {
    val properties = EventProperties()
    attributes.forEach {
        properties.addAttribute(it.key, it.value)
    }
    if (!isTrackable) {
        properties.markNonTrackable()
    }
    return properties
}

/**
 * checks if the talk-back functionality is enabled. This is dependent on the screen readers
 * (spoken feedback accessibility services) enabled in the device.
 *
 * @param context context used to get the accessibilityManager
 * @return `true` if talk-back functionality is enabled
 */
@Suppress("UNUSED")
fun isTalkbackEnabled(context: Context): Boolean {
    // Any failure, including a failed cast, is logged and reported as disabled.
    return try {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            // Feedback type 1 is spoken feedback, so only screen readers count here.
            val enabledServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1)
            enabledServiceList.isNotEmpty()
        } else {
            false
        }
    } catch (e: Throwable) {
        Logger.print(1, e) { "$TAG isTalkbackEnabled(): Error while checking screen reader status" }
        false
    }
}
