/*
 * Subclasses MediaInfoCollector and passes the context, headers and nativeUtils through unchanged.
 * Adds a static decoder that steps through the input from a derived start index and transforms
 * each character it visits with an index-dependent formula.
 */
package com.calveria.android.context

import android.content.Context
import com.calveria.android.internal.NativeUtils

class MediaShieldContext(
    context: Context,
    headers: Map<String, String>,
    nativeUtils: NativeUtils
) : MediaInfoCollector(
    context,
    headers,
    nativeUtils
) {
    
    companion object {
        // Decodes an obfuscated string literal.
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            var index = keys[0].toInt() xor 0x6b62e10f
            while (index < s.length) {
                val ch = s[index].code
                val offset = keys[1].toInt() xor 0x73c78a1b
                val bias = keys[2].toInt() xor 0x17174cc5
                val notCh = ch.inv()
                // The inner expression reduces to (offset xor ch) + 2*bias - 2. It is then xored
                // with index modulo a derived divisor, so equal characters can decode differently.
                builder.append(
                    ((index % (keys[3].toInt() xor 0x2e090205)) xor
                        (offset + ch + bias + (offset.inv() or notCh) -
                            (offset + ch - (ch + offset + bias + (offset.inv() or notCh))))).toChar()
                )
                val step = keys[2].toInt() xor 0x17174cc5
                val notIndex = index.inv()
                // This works out to index + step, and the loop stops once index reaches s.length.
                index = index + step + step + (step.inv() or notIndex) +
                    (step + index - (step + index + step + (step.inv() or notIndex)))
            }
            return builder.toString()
        }


        /**
         * Lazily created on first use; decode reads only these four entries.
         */
        private val keys by lazy {
            longArrayOf(
                1801642255L,
                1942426300L,
                387402948L,
                772406778L
            )
        }
    }
}
