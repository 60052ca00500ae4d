/*
 * Builds a deferred task that returns a one-entry header map holding a device identifier, but only
 * when the native library has loaded. The identifier comes from the first source that applies: the
 * GMS-backed IdentifierProvider, then the AndroidX advertising-id client, then IdentifierProvider
 * without a check. Errors are sent to recordError, inherited from ErrorRecorder, and replaced by a
 * decoded fallback string, so the task always yields a value. A companion decoder turns string
 * arguments into text using a 16-bit shift-register state.
 */
package com.calveria.android.context

import android.content.Context
import androidx.ads.identifier.AdvertisingIdClient
import com.calveria.android.IdentifierProvider
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class IdentityShieldContext(
    private val context: Context,
    headers: MutableMap<String, String>,
    private val nativeUtils: NativeUtils
) : ErrorRecorder(headers) {
    
    companion object {
        private val TAG = IdentityShieldContext::class.java.simpleName

        /**
         * Each entry is xored with a fixed constant where it is used, giving shift amounts, a
         * start index, a step, a name character or a timeout.
         */
        private val dynamicKeys = longArrayOf(
            408431709L,
            124624902L,
            1510623853L,
            555223256L,
            1014262788L,
            1970470624L,
            1696377707L,
            1426078011L,
            1848325446L
        )

        // Decodes an obfuscated string literal using a shift-register keystream.
        @JvmStatic
        fun decode(s: String): String {
            var state = dynamicKeys[5].toInt() xor 0x75722c1a
            val builder = StringBuilder()
            // The start index uses the same derived value as the first shift amount in the
            // feedback term.
            var index = dynamicKeys[1].toInt() xor 0x76da006
            while (index < s.length) {
                val feedback = (state shr (dynamicKeys[1].toInt() xor 0x76da006)) xor
                    (state shr (dynamicKeys[6].toInt() xor 0x651cab69)) xor
                    (state shr (dynamicKeys[7].toInt() xor 0x55003938)) xor
                    (state shr 5)
                val lowBit = dynamicKeys[0].toInt() xor 0x18582c5c
                // lowBit serves both as the shift amount and as the mask on feedback.
                // toChar().code keeps only the low 16 bits, so state stays within 0..65535 on
                // every iteration.
                state = ((state shr lowBit) or
                    ((feedback and lowBit).toChar().code shl (dynamicKeys[8].toInt() xor 0x6e2b3549))).toChar().code
                val ch = s[index].code
                val sum = ch + state
                val notEither = ch.inv() or state.inv()
                val one = dynamicKeys[0].toInt() xor 0x18582c5c
                // one, lowBit and step all hold the same derived value. This expression reduces to
                // (ch xor state) + 2*one - 2.
                builder.append((one + sum + notEither - (sum - (one + sum + notEither))).toChar())
                val step = dynamicKeys[0].toInt() xor 0x18582c5c
                val notIndex = index.inv()
                // This works out to index + step, where step is the same value as lowBit.
                index = index + step + step + (step.inv() or notIndex) +
                    (step + index - (step + index + step + (step.inv() or notIndex)))
            }
            return builder.toString()
        }
    }

    fun buildTasks(): List<DeferredTask> = buildList {
        // If the native library is not loaded, the list is empty and no identifier is collected.
        if(NativeLoader.isNativeLoaded())this.add(
            DeferredTask(
            name = TAG + (dynamicKeys[3].toInt() xor 0x211808e9).toChar(),
                block = suspend {
                    // Each run of the block builds a new map, so results are never shared between
                    // runs. The key comes from nativeUtils.kIGF, the value from getDeviceId.
                    val headers = ConcurrentHashMap<String, String>()
                    headers[ nativeUtils.kIGF("")] = getDeviceId()
                    headers
                },
            )
        )
    }


    private fun getDeviceId(): String = try {
        // The branches are tried in order, and the first one whose condition holds decides the
        // source of the identifier.
        when {
            DeviceProbe.isGmsCoreAvailable(context) -> {
                // An empty identifier is replaced by the decoded fallback rather than stored as
                // empty.
                IdentifierProvider.getInstance(context).getId().takeIf {
                    it.isNotEmpty()
                } ?: decode("")
            }

            DeviceProbe.isClassAvailable() && AdvertisingIdClient.isAdvertisingIdProviderAvailable(context) -> {
                // Blocks for up to the derived timeout in milliseconds. A timeout or failure
                // throws and is handled by the outer catch.
                AdvertisingIdClient.getAdvertisingIdInfo(context)
                    .get(dynamicKeys[2] xor 0x5a0a41d5L, TimeUnit.MILLISECONDS).id
                    .takeIf { it.isNotEmpty() } ?: decode("")
            }

            else -> runCatching { IdentifierProvider.getInstance(context).getId() }
                .getOrElse { recordError(decode(""), it) ; decode("") }
        }
    } catch (t: Throwable) {
        // Covers exceptions thrown by the first two branches, such as a provider failure or the
        // advertising-id timeout, and records them before returning a fallback.
        recordError(decode(""), t)
        decode("")
    }

}
