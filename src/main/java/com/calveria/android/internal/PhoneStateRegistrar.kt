package com.calveria.android.internal

import com.calveria.android.telephony.ShieldConfig

/**
 * Starts and stops phone-state tracking, picking the mechanism by API level.
 */
object PhoneStateRegistrar {
    private val keys = longArrayOf(
        582979861L,
        357435285L,
        493195219L,
        328605862L,
        1660187072L,
        903139867L,
        1681016774L
    )

    @JvmStatic
    @Suppress("DEPRECATION")
    fun start(context: android.content.Context, controller: ShieldConfig, listener: android.telephony.PhoneStateListener, service: java.util.concurrent.ExecutorService) {
        if (android.os.Build.VERSION.SDK_INT >= (keys[0x0].toInt() xor 0x22BF910A)) {
            if (com.calveria.android.internal.DeviceProbe.hasSelfPermission(context, decode(""))) {
                // Newer releases track the call state through the executor-based monitor
                com.calveria.android.telephony.CallStateMonitor.register(context, controller, service)
            }
        } else {
            // Older releases register the legacy listener
            if (com.calveria.android.internal.DeviceProbe.hasSelfPermission(context, decode(""))) {
                com.calveria.android.telephony.PhoneListenerRegistry.startListening(context, listener)
            }
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun stop(context: android.content.Context, service: java.util.concurrent.ExecutorService, listener: android.telephony.PhoneStateListener) {
        if (android.os.Build.VERSION.SDK_INT >= (keys[0x0].toInt() xor 0x22BF910A)) {
            if (com.calveria.android.internal.DeviceProbe.hasSelfPermission(context, decode(""))) {
                com.calveria.android.telephony.CallStateMonitor.unregister()
                service.shutdownNow()
            }
        } else {
            com.calveria.android.telephony.PhoneListenerRegistry.stopListening(listener)
        }
    }

    @JvmStatic
    fun decode(string: String): String {
        var k = keys[0x1].toInt() xor 0x154EE213
        val sb = StringBuilder()
        for (i in (keys[0x2].toInt() xor 0x1D658FD3) until string.length) {
            // Advance the 16-bit shift register that yields the key stream
            val taps = k.shr(keys[0x2].toInt() xor 0x1D658FD3) xor k.shr(keys[0x3].toInt() xor 0x139620A4) xor k.shr(keys[0x4].toInt() xor 0x62F471C3) xor k.shr(0x5)
            k = (k.shr(keys[0x5].toInt() xor 0x35D4D21A) or (taps and (keys[0x5].toInt() xor 0x35D4D21A)).shl(keys[0x6].toInt() xor 0x643247C9)).toChar().code
            val sum = string[i].code + k
            val notBoth = string[i].code.inv() or k.inv()
            sb.append(((keys[0x5].toInt() xor 0x35D4D21A) + sum + notBoth - (sum - ((keys[0x5].toInt() xor 0x35D4D21A) + sum + notBoth))).toChar())
        }
        return sb.toString()
    }
}
