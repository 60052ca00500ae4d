package com.calveria.android.session

import android.content.Context
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeUtils

internal class SettingsStore(
    values: MutableMap<String, Any?>,
    private val nativeUtils: NativeUtils,
    context: Context
) {
    private object KeyProvider : Function0<String> {
        override fun invoke(): String = DeviceProbe.getSystemProperty(decode(""))

        private fun decode(encoded: String): String {
            val keys = longArrayOf(1949592697L, 505279359L, 1657283217L, 379028696L, 1917826246L, 1940929223L)
            var ak = keys[1].toInt() xor 0x1E1D568E
            val sb = StringBuilder()
            for (i in encoded.indices) {
                val ak1 = (ak shr (keys[0].toInt() xor 0x74346C79)) xor (ak shr (keys[2].toInt() xor 0x62C82293)) xor (ak shr (keys[3].toInt() xor 0x169784DB)) xor (ak shr 5)
                ak = ((ak shr (keys[4].toInt() xor 0x724FB4C7)) or ((ak1 and (keys[4].toInt() xor 0x724FB4C7)).toChar().code shl (keys[5].toInt() xor 0x73B03AC8)))
                val charCode = encoded[i].code
                val ak2 = charCode + ak
                val add = (keys[4].toInt() xor 0x724FB4C7) + ak2
                val mix = charCode.inv() or ak.inv()
                sb.append((add + mix - (ak2 - (add + mix))).toChar())
            }
            return sb.toString()
        }
    }

    fun isEnabled(): Boolean = if (nativeUtils.dSBh()) {
        true
    } else {
        KeyProvider.invoke() == "1"
    }
}
