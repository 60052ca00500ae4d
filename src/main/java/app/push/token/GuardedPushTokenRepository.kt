package app.push.token

import com.moengage.core.internal.model.SdkStatus

/**
 * Delegates to the given repository and exposes whether the SDK is enabled.
 */
internal class GuardedPushTokenRepository(
    private val localRepository: SdkConfig
) : SdkConfig {
    fun isSdkEnabled(): Boolean = sdkStatus.isEnabled()

    override fun getAppId(): String = localRepository.getAppId()

    /**
     * Forwards unconditionally, even while the SDK is disabled; a caller that must not write in
     * that state has to check isSdkEnabled first.
     */
    override fun setAppId(appId: String) {
        localRepository.setAppId(appId)
    }

    override fun getSdkStatus(): SdkStatus = localRepository.getSdkStatus()

    override fun isStorageAndAPICallEnabled(): Boolean = localRepository.isStorageAndAPICallEnabled()
}
