/*
 * Routes the core SDK's cryptography requests to helper routines by algorithm and direction, and
 * turns any thrown error into a logged failure value rather than letting it propagate. cryptoText
 * first picks AES-GCM or RSA from the request's algorithm, and that branch then picks encrypt or
 * decrypt from the request's type. The secret-key methods call the helper directly and return an
 * empty array or null on error.
 */
package com.moengage.core.security.internal

import crypto.CryptoHelper
import crypto.StringArrayEvaluator
import androidx.annotation.Keep
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.model.cryptography.CryptographyRequest
import com.moengage.core.internal.model.cryptography.CryptographyResponse
import com.moengage.core.internal.model.cryptography.CryptographyState
import com.moengage.core.internal.model.cryptography.CryptographyType
import com.moengage.core.internal.security.SecurityHandler
import javax.crypto.SecretKey

/**@suppress*/
@Keep
class SecurityHandlerImpl : SecurityHandler {
    /**
     * Prefix for each log message this class writes; its version text matches the one
     * getModuleInfo reports.
     */
    private val tag = "Security_4.1.0_SecurityHandlerImpl"

    /**
     * Both branches pass the request's key and text unchanged, and any exception from the helper
     * is left for cryptoText to catch.
     */
    private fun cryptoAESGCM(cryptographyRequest: CryptographyRequest): String? {
        return when (cryptographyRequest.cryptographyType) {
            CryptographyType.ENCRYPT -> CryptoHelper.encryptAesGcm(cryptographyRequest.key, cryptographyRequest.text)
            CryptographyType.DECRYPT -> CryptoHelper.decryptAesGcm(cryptographyRequest.key, cryptographyRequest.text)
        }
    }

    /**
     * Only the ENCRYPT branch calls a helper, and DECRYPT returns null without doing any work.
     */
    private fun cryptoRSA(cryptographyRequest: CryptographyRequest): String? {
        return when (cryptographyRequest.cryptographyType) {
            CryptographyType.ENCRYPT -> StringArrayEvaluator.encryptRsa(cryptographyRequest.key, cryptographyRequest.text)
            CryptographyType.DECRYPT -> null
        }
    }

    override fun cryptoText(cryptographyRequest: CryptographyRequest): CryptographyResponse {
        return try {
            val outputText = when (cryptographyRequest.algorithm) {
                CryptographyAlgorithm.AES_256_GCM -> cryptoAESGCM(cryptographyRequest)
                CryptographyAlgorithm.RSA -> cryptoRSA(cryptographyRequest)
            }
            CryptographyResponse(CryptographyState.SUCCESS, outputText)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag cryptoText() : " }
            CryptographyResponse(CryptographyState.FAILURE)
        }
    }

    override fun decryptUsingSecretKey(secretKey: SecretKey, encryptedText: String): ByteArray {
        return try {
            CryptoHelper.decryptWithSecretKey(secretKey, encryptedText)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag decryptUsingSecretKey() : " }
            // On failure this returns an empty array, not null, so callers must check its length
            // rather than nullity.
            byteArrayOf()
        }
    }

    override fun encryptUsingSecretKey(secretKey: SecretKey, plainTextBytes: ByteArray): String? {
        return try {
            CryptoHelper.encryptWithSecretKey(secretKey, plainTextBytes)
        } catch (e: Throwable) {
            Logger.print(1, e) { "$tag encryptUsingSecretKey() : " }
            null
        }
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("security", "4.1.0"))
    }
}
