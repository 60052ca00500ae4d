/*
 * Forwards call-state changes from TelephonyManager to a CallStateHandler through the
 * TelephonyCallback API. The manager and callback live in shared singleton fields. register fills
 * them on first use, and unregister removes the callback and clears both fields. The service name
 * passed to getSystemService comes from the companion-style decode helper, which reads the input
 * in strides and maps each character it reads.
 */
package com.calveria.android.telephony

import android.content.Context
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import java.util.concurrent.Executor

/**
 * TelephonyCallback and registerTelephonyCallback exist only from API level 31.
 */
@RequiresApi(31)
object CallStateMonitor {

    /**
     * Shared across all callers; only unregister resets these fields, not register.
     */
    private var telephonyManager: TelephonyManager? = null
    private var callback: TelephonyCallback? = null

    @JvmStatic
    fun register(
        context: Context,
        listener: CallStateHandler,
        executor: Executor
    ) {
        if (telephonyManager == null) {
            telephonyManager = context.getSystemService(decode("")) as TelephonyManager
        }

        // Only the first register call after a reset builds the forwarder. Later calls keep the
        // first listener and ignore the one passed in until unregister runs.
        if (callback == null) {
            class CallStateForwarder(private val listener: CallStateHandler) : TelephonyCallback(),
                TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) {
                    listener.onCallStateChanged(state)
                }
            }

            callback = TelephonyCallbackCompat.toCallback(CallStateForwarder(listener))
        }

        // Registers again on every call, using the executor given in that call. callback is
        // non-null here, because the block above assigns it.
        telephonyManager?.registerTelephonyCallback(executor, callback!!)
    }

    @JvmStatic
    fun unregister() {
        // Before any register, this does nothing. Clearing both fields lets the next register
        // fetch the manager and build a new forwarder.
        callback?.let { telephonyManager?.unregisterTelephonyCallback(it) }
        telephonyManager = null
        callback = null
    }

    // Decodes an obfuscated string literal.
    @JvmStatic
    fun decode(s: String): String {
        val builder = StringBuilder()
        var index = dynamicKeys[0].toInt() xor 0x1608d7ce
        while (index < s.length) {
            val ch = s[index].code
            val offset = dynamicKeys[1].toInt() xor 0x1abc508f
            val bias = dynamicKeys[2].toInt() xor 0x32a533db
            val notCh = ch.inv()
            // The inner expression reduces to (offset xor ch) + 2*bias - 2, xored with index
            // modulo a derived divisor.
            builder.append(
                ((index % (dynamicKeys[3].toInt() xor 0x3cea3ae8)) xor
                    (offset + ch + bias + (offset.inv() or notCh) -
                        (offset + ch - (ch + offset + bias + (offset.inv() or notCh))))).toChar()
            )
            val step = dynamicKeys[2].toInt() xor 0x32a533db
            val notIndex = index.inv()
            // This works out to index + step; the loop needs a positive step to reach s.length.
            index = index + step + step + (step.inv() or notIndex) +
                (step + index - (step + index + step + (step.inv() or notIndex)))
        }
        return builder.toString()
    }

    private val dynamicKeys by lazy {
        longArrayOf(
            369678286L,
            448558331L,
            849687514L,
            1022018839L
        )
    }
}
