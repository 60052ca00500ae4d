package app.push.token

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus

/**
 * Implementation class for [SdkConfig] interface
 */
internal class CorePushTokenRepository(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) : SdkConfig {

    /**
     * Nothing is cached in this class; every call asks the core helper, scoped to this
     * sdkInstance.
     */
    override fun getAppId(): String {
        return CoreInternalHelper.getPushTokens(context, sdkInstance).fcmToken
    }

    override fun setAppId(appId: String) {
        // The token is written under the "registration_id" key, while getAppId reads it back
        // from fcmToken.
        CoreInternalHelper.storePushToken(context, sdkInstance, "registration_id", appId)
    }

    override fun getSdkStatus(): SdkStatus {
        return CoreInternalHelper.getSdkStatus(context, sdkInstance)
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
    }
}
