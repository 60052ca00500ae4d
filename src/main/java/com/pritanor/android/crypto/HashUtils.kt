/*
 * Computes a lowercase SHA-256 hex digest of a string's UTF-8 bytes, and logs and returns an empty
 * string if hashing throws.
 */
package com.pritanor.android.crypto

import com.pritanor.android.logger.SMTLogger
import java.math.BigInteger
import java.security.MessageDigest

class HashUtils {

    companion object {
        private val tag = HashUtils::class.java.simpleName

        fun getTag(): String = tag

        fun sha256Hex(string: String): String {
            return try {
                val bytes = MessageDigest.getInstance("SHA-256").digest(string.toByteArray())
                // Signum 1 keeps the number non-negative. The padding puts back leading zeros that
                // toString drops, so a successful result is always 64 characters long.
                BigInteger(1, bytes).toString(16).padStart(64, '0')
            } catch (exception: Throwable) {
                SMTLogger.printStackTrace(exception)
                SMTLogger.e(getTag(), exception.message.toString())
                ""
            }
        }
    }
}
