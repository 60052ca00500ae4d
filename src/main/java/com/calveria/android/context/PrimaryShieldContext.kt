/*
 * Passes every constructor argument to BaseShieldContext unchanged. collectJobs returns exactly
 * the superclass list, so job collection behaves like the base class.
 */
package com.calveria.android.context

import android.content.Context
import com.calveria.android.telephony.CallbackHandler
import com.calveria.android.internal.CryptoHelper
import com.calveria.android.internal.NativeUtils

class PrimaryShieldContext(
    context: Context,
    appId: String,
    apiKey: String,
    timeout: Long,
    nativeUtils: NativeUtils,
    debug: Boolean,
    cryptoHelper: CryptoHelper,
    baseUrl: String,
    userId: String?,
    callbackHandler: CallbackHandler
) : BaseShieldContext(
    context,
    appId,
    apiKey,
    timeout,
    nativeUtils,
    debug,
    cryptoHelper,
    baseUrl,
    userId,
    callbackHandler
) {

    /**
     * Hands headers straight to the superclass without changing or filtering the result.
     */
    override fun collectJobs(
        headers: Map<String, String>
    ): List<DeferredTask> = super.collectJobs(headers)
}
