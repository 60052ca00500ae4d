/*
 * Holds per-instance JWT state: the current token, a session failure count and an error listener.
 * processJwtToken stores a fresh active token. The network layer reports rejections through
 * onAuthenticationFailure, which marks a matching token inactive and raises the count.
 * notifyOnFailure maps a server error and posts it to the listener on the main thread. Going to
 * the background resets the count, and a user change also clears the token. getInstance caches one
 * handler per instance id, so interceptors and callers share this state.
 */
package com.moengage.core.internal.authorization

import authentication.AuthenticationData
import authentication.AuthenticationErrorListener
import android.content.Context
import androidx.annotation.WorkerThread
import com.moengage.core.internal.debugger.validate
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.network.authentication.AuthenticationErrorResponse
import com.moengage.core.internal.rest.NetworkAuthenticationData
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.CoreUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

internal class AuthenticationHandler : AppBackgroundListenerInternal, InterceptorRequestHandler {

    /**
     * When null, notifyOnFailure maps the response and then returns without posting anything.
     */
    private var errorListener: AuthenticationErrorListener? = null

    constructor(sdkInstance: SdkInstance) {
        this.sdkInstance = sdkInstance
    }

    companion object {
        private val instances: MutableMap<String, AuthenticationHandler> = ConcurrentHashMap()

        /**
         * Reads without a lock first; on a miss it reads again under the lock, so two threads
         * racing for the same id create only one handler.
         */
        internal fun getInstance(sdkInstance: SdkInstance): AuthenticationHandler {
            var handler = instances[sdkInstance.instanceMeta.instanceId]
            if (handler == null) {
                synchronized(instances) {
                    handler = instances[sdkInstance.instanceMeta.instanceId]
                    if (handler == null) {
                        handler = AuthenticationHandler(sdkInstance)
                        instances[sdkInstance.instanceMeta.instanceId] = handler as AuthenticationHandler
                    }
                }
            }
            return handler as AuthenticationHandler
        }
    }//End of companion object

    private val TAG = "Core_AuthenticationHandler"

    /**
     * Number of token invalidations since the last background or user change.
     */
    private val failureCountInSession = AtomicInteger(0)

    internal fun getFailureCountInSession(): Int = failureCountInSession.get()

    /**
     * An atomic reference lets invalidateToken swap the token with compareAndSet instead of
     * overwriting one set concurrently by processJwtToken.
     */
    private val tokenDataHolder = AtomicReference<JwtTokenData?>()

    internal val tokenData: JwtTokenData?
        get() = tokenDataHolder.get()

    private val sdkInstance: SdkInstance

    /**
     * Initialises listeners for authorization.
     */
    internal fun initialiseListeners() {
        val networkAuthorizationConfig = sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig
        if (networkAuthorizationConfig.isEnabled.not()) {
            sdkInstance.logger.log(2) { "$TAG initialiseListeners(): Authorization is not enabled" }
            return
        }
        // Registers only when authorization is enabled, so onAppBackground resets the count only
        // in that case.
        LifecycleManager.addBackgroundListener(this)
    }

    internal fun isTokenActive(): Boolean {
        // False when no token is held or after invalidateToken has marked it inactive.
        return tokenDataHolder.get()?.isActive == true
    }

    /**
     * Notify the invalid token to error listener
     */
    internal fun notifyOnFailure(
        response: AuthenticationErrorResponse
    ) {
        try {
            val authenticationErrorFromResponse =
                getAuthenticationErrorFromResponse(response, sdkInstance)
            // The listener is copied to a local, so the posted callback uses the one read here
            // even if it is replaced before the main thread runs.
            val errorListener = errorListener ?: return
            sdkInstance.logger.log { "$TAG notifyOnFailure(): Notifying error listener $errorListener" }
            CoreUtils.postOnMainThread {
                errorListener.onAuthenticationFailure(authenticationErrorFromResponse)
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG notifyOnFailure() : " }
        }
    }

    override fun onAppBackground(context: Context) {
        try {
            resetFailureCount()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG onAppBackground() : " }
        }
    }

    internal fun onAuthenticationFailure(data: NetworkAuthenticationData) {
        sdkInstance.logger.log { "$TAG onAuthenticationFailure() : data: $data" }
        val hasInvalidatedToken = when (data) {
            is NetworkAuthenticationData.Jwt -> {
                invalidateToken(data)
            }
        }
        sdkInstance.logger.log { "$TAG onAuthenticationFailure() : hasInvalidated: $hasInvalidatedToken" }
        // The count rises only when invalidateToken swapped the held token; a mismatched or
        // concurrently replaced token leaves it unchanged.
        if (hasInvalidatedToken) {
            failureCountInSession.incrementAndGet()
        }
    }

    internal fun onSdkStateChanged(sdkStatus: SdkStatus) {
        if (sdkStatus.isEnabled && sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isEnabled) {
            sdkInstance.logger.log(4) { "$TAG onSdkStateChanged(): Will validate device if needed" }
            initialiseListeners()
        } else {
            sdkInstance.logger.log(2) { "$TAG onSdkStateChanged(): checks failed, cannot process further" }
        }
    }

    /**
     *  Handle user change, this needs to be called from worker thread always
     */

    @WorkerThread
    internal fun onUserChange() {
        try {
            if (sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isEnabled.not()) {
                sdkInstance.logger.log { "$TAG onUserChange(): Authorization is not enabled" }
                return
            }

            sdkInstance.logger.log { "$TAG onUserChange(): Removing the cached token" }
            // With the token cleared, isTokenActive stays false until a token for the new user is
            // processed.
            tokenDataHolder.set(null)
            resetFailureCount()
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$TAG onUserChange(): " }
        }
    }

    internal fun processAuthenticationData(data: AuthenticationData) {
        when (data) {
            is AuthenticationData.Jwt -> {
                processJwtToken(data.token(), data.userIdentifier())
            }
        }
    }

    internal fun processJwtToken(token: String, userIdentifier: String) {
        if (sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig.isEnabled.not()) {
            sdkInstance.logger.log(2) { "$TAG processJwtToken(): Authorization is not enabled" }
            IllegalStateException("Authorization is not enabled").validate()
            return
        }
        // A blank token or identifier is ignored and the previous token stays in place.
        if (token.isBlank() || userIdentifier.isBlank()) {
            sdkInstance.logger.log(2) { "$TAG processJwtToken(): Invalid token or user identifier" }
            return
        }
        sdkInstance.logger.log { "$TAG processJwtToken() : userIdentifier: $userIdentifier" }
        // Each accepted token starts active and replaces any earlier one, whether or not that one
        // was invalidated.
        tokenDataHolder.set(JwtTokenData(token, userIdentifier, true))
        sdkInstance.logger.log { "$TAG processJwtToken(): Token processed" }
    }

    internal fun registerAuthenticationErrorListener(errorListener: AuthenticationErrorListener?) {
        this.errorListener = errorListener
    }


    internal fun resetFailureCount() {
        failureCountInSession.set(0)
    }

    private fun invalidateToken(jwt: NetworkAuthenticationData.Jwt): Boolean {
        sdkInstance.logger.log { "$TAG invalidateToken() : $jwt" }
        val currentToken = tokenDataHolder.get()
        sdkInstance.logger.log { "$TAG invalidateToken() : Current Token: $currentToken" }
        // Example: the held token is A for u1 and the failure reports A for u2, so it returns
        // false. With no token held, currentToken is null, the first comparison is true and it
        // also returns false.
        if (currentToken?.token != jwt.token || currentToken?.userIdentifier != jwt.identifier) {
            sdkInstance.logger.log { "$TAG invalidateToken(): Token/UserIdentifier mismatch, not invalidating the token" }
            return false
        }
        sdkInstance.logger.log { "$TAG invalidateToken(): Invalidating token" }
        // Compares against the snapshot read above; if another thread replaced the token in
        // between, nothing changes and false is returned.
        return tokenDataHolder.compareAndSet(currentToken, currentToken?.copy(isActive = false))
    }

}
