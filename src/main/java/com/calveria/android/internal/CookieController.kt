package com.calveria.android.internal

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.launch

class CookieController {
    private var cookie = decode("")

    fun getCookie(): String {
        return cookie
    }

    // Fire-and-forget send; a failure is recorded in the cookie field.
    fun sendCookies(serverUrl: String, cookies: List<String>) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            cookie = throwable.toString()
        }
        CoroutineScope(k0_2.e()).launch(handler) {
            sendCookiesTask(cookies, serverUrl)
        }
    }

    companion object {
        private val keys = longArrayOf(783036589L, 1816873780L, 250322319L, 2073064822L, 308062847L, 449165349L)

        @JvmStatic
        fun decode(s: String): String {
            var state = keys[1].toInt() xor 0x6C4B8286
            val out = StringBuilder()
            for (k in (keys[2].toInt() xor 0xEEB9D8F) until s.length) {
                // Advance the 16-bit shift register that yields the key stream
                val mixed = (state shr (keys[2].toInt() xor 0xEEB9D8F)) xor (state shr (keys[0].toInt() xor 0x2EAC30AF)) xor (state shr (keys[3].toInt() xor 0x7B907575)) xor (state shr 5)
                val one = keys[4].toInt() xor 0x125CAA7E
                state = ((state shr one) or ((mixed and one) shl (keys[5].toInt() xor 0x1AC5B82A))).toChar().code
                val sum = s[k].code + state
                val notBoth = s[k].code.inv() or state.inv()
                out.append((one + sum + notBoth - (sum - (one + sum + notBoth))).toChar())
            }
            return out.toString()
        }
    }
}
