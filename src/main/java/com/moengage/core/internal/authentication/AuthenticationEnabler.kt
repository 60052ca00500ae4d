/*
 * Decides whether a network request should carry authentication, and adds the interceptors that do
 * it, each bound to the per-instance AuthenticationHandler. The two add functions change and
 * return the same list passed in: one adds the pre-request authorization interceptor, the other
 * adds the failure handler. Neither checks for an existing entry, so calling one twice adds a
 * duplicate.
 */
package com.moengage.core.internal.authentication

import android.content.Context
import androidx.annotation.WorkerThread
import com.moengage.core.internal.authorization.AuthenticationHandler
import com.moengage.core.internal.data.isUserIdentified
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.interceptor.AuthorizationFailureInterceptor
import com.moengage.core.internal.rest.interceptor.AuthorizationInterceptor
import com.moengage.core.internal.rest.interceptor.Interceptor

internal fun addPreProcessorAuthenticationInterceptor(
    sdkInstance: SdkInstance,
    isEnabled: Boolean,
    interceptors: MutableList<Interceptor>,
): List<Interceptor> {
    if (isEnabled) {
        interceptors.add(
            AuthorizationInterceptor(
                AuthenticationHandler.getInstance(sdkInstance)
            )
        )
    }
    return interceptors
}

internal fun addPostProcessorAuthenticationInterceptor(
    sdkInstance: SdkInstance,
    isEnabled: Boolean,
    interceptors: MutableList<Interceptor>,
): List<Interceptor> {
    if (isEnabled) {
        interceptors.add(
            AuthorizationFailureInterceptor(AuthenticationHandler.getInstance(sdkInstance))
        )
    }
    return interceptors
}

@WorkerThread
internal fun shouldEnableAuthenticationForRequest(
    context: Context,
    sdkInstance: SdkInstance,
    enabled: Boolean,
): Boolean {
    val networkAuthorizationConfig = sdkInstance.initConfig.networkRequestConfig.networkAuthorizationConfig
    // Both the instance's config switch and the per-request flag must be on; if either is off, the
    // result is false.
    if (networkAuthorizationConfig.isEnabled.not() || enabled.not()) {
        return false
    }
    if (networkAuthorizationConfig.isEnabledForUnidentifiedUsers) {
        return true
    }
    // Unidentified users are excluded here, so the result falls back to whether the user is
    // identified.
    return isUserIdentified(context, sdkInstance)
}
