/*
 * Starts and stops call-state updates for a PhoneStateListener through the older
 * TelephonyManager.listen API. The manager is held in one shared field: startListening fetches it
 * the first time, and stopListening clears it. The service name comes from decode, which advances
 * through the input in fixed strides and transforms each character it reads without depending on
 * its position.
 */
package com.calveria.android.telephony

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager

object PhoneListenerRegistry {
    private var telephonyManager: TelephonyManager? = null


    @JvmStatic
    fun startListening(context: Context, listener: PhoneStateListener) {
        if (telephonyManager == null) {
            telephonyManager = context.getSystemService(decode("")) as TelephonyManager
        }
        // LISTEN_CALL_STATE asks the system to deliver only call-state changes to this listener.
        telephonyManager?.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    @JvmStatic
    fun stopListening(listener: PhoneStateListener) {
        // LISTEN_NONE stops updates for this listener. If startListening never ran, the field is
        // null and nothing happens.
        telephonyManager?.listen(listener, PhoneStateListener.LISTEN_NONE)
        // Clearing the field means the next startListening looks up the manager again.
        telephonyManager = null
    }

    // Decodes an obfuscated string literal.
    @JvmStatic
    fun decode(s: String): String {
        val builder = StringBuilder()
        var index = dynamicKeys[1].toInt() xor 0x533e973e
        while (index < s.length) {
            val ch = s[index].code
            val offset = dynamicKeys[2].toInt() xor 0x67f04436
            val bias = dynamicKeys[3].toInt() xor 0x394d1397
            val notCh = ch.inv()
            // Unlike the other decoders, there is no index term here: the expression reduces to
            // (offset xor ch) + 2*bias - 2.
            builder.append(
                (offset + ch + bias + (offset.inv() or notCh) -
                    (offset + ch - (ch + offset + bias + (notCh or offset.inv())))).toChar()
            )
            val step = dynamicKeys[3].toInt() xor 0x394d1397
            val notIndex = index.inv()
            // This works out to index + step, so the loop ends once index reaches s.length for a
            // positive step.
            index = index + step + step + (step.inv() or notIndex) +
                (step + index - (step + index + step + (step.inv() or notIndex)))
        }
        return builder.toString()
    }

    /**
     * Created once, on first access. decode reads entries 1 to 3.
     */
    private val dynamicKeys by lazy {
        longArrayOf(
            950799346L,
            1396610878L,
            1743789839L,
            961352598L
        )
    }
}
