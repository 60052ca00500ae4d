/*
 * Exposes the SDK version and build number as constants, and @Keep protects them from code
 * shrinking.
 */
package com.pritanor.android

import androidx.annotation.Keep

@Keep
class SMTSDKVersion {

    @Keep
    companion object {
        const val SMT_SDK_BUILD_NUMBER = "0"
        const val SMT_SDK_VERSION = "3.5.5"
    }

}
