/*
 * Subclasses DeviceInfoCollector and passes every constructor argument through unchanged. Adds a
 * static decoder that reads the input from a derived start index in fixed strides and maps each
 * character it reads through one fixed formula.
 */
package com.calveria.android.context

import android.content.Context
import com.calveria.android.internal.NativeUtils

class DeviceShieldContext(
    context: Context,
    headers: Map<String, String>,
    locationProvider: LocationProvider,
    packageName: String?,
    nativeUtils: NativeUtils
) : DeviceInfoCollector(
    context,
    headers,
    locationProvider,
    packageName,
    nativeUtils
) {
    
    companion object {
        // Decodes an obfuscated string literal.
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            var index = keys[0].toInt() xor 0x89d47dd
            while (index < s.length) {
                val ch = s[index].code
                val offset = keys[1].toInt() xor 0x2e53a074
                val bias = keys[2].toInt() xor 0x6ccb250b
                val notCh = ch.inv()
                // The nested sums reduce to (offset xor ch) + 2*bias - 2. That value is xored with
                // index modulo a derived divisor, so the same character maps differently at
                // different positions.
                builder.append(
                    ((index % (keys[3].toInt() xor 0x2e329a33)) xor
                        (offset + ch + bias + (offset.inv() or notCh) -
                            (offset + ch - (ch + offset + bias + (offset.inv() or notCh))))).toChar()
                )
                val step = keys[2].toInt() xor 0x6ccb250b
                val notIndex = index.inv()
                // This works out to index + step. The loop ends only once index reaches s.length,
                // which needs a positive step.
                index = index + step + step + (step.inv() or notIndex) +
                    (step + index - (step + index + step + (step.inv() or notIndex)))
            }
            return builder.toString()
        }


        /**
         * Built once on first access; decode reads all four entries, each xored with its own
         * constant.
         */
        private val keys by lazy {
            longArrayOf(
                144525277L,
                777230103L,
                1825252618L,
                775054796L
            )
        }
    }

}
