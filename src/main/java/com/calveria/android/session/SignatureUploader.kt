package com.calveria.android.session

import android.content.Context
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.TagLogger
import com.calveria.android.internal.buildTimestampId
import com.calveria.android.telephony.ShieldSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignatureUploader(
    context: Context,
    private val url: String,
    private val nativeUtils: NativeUtils
) {
    private val store = SettingsStore(LinkedHashMap(), nativeUtils, context)
    private lateinit var job: Job

    fun cancelJob() {
        if (::job.isInitialized) job.cancel()
    }

    fun startSignature(settings: ShieldSettings) {
        if (!NativeLoader.isNativeLoaded()) return
        job = CoroutineScope(DeviceProbe.obtainNamedPool(url, 1, decode("")).asCoroutineDispatcher()).launch {
            if (!store.isEnabled()) return@launch
            withRetry(5000L) {
                val result = nativeUtils.r4q0() ?: mapOf(decodeInner("") to buildTimestampId())
                TagLogger.getInstance().info(decodeInner("") + result)
                if (nativeUtils.dSBh()) {
                    settings.shouldSendSignature()
                    job.cancel()
                }
            }
        }
    }

    // Runs the action again after every delay until the surrounding job is cancelled.
    private suspend fun withRetry(startDelay: Long, action: suspend () -> Unit) {
        var currentDelay = startDelay
        while (true) {
            try {
                action()
            } catch (e: Exception) {
                TagLogger.getInstance().info(decode("") + e)
            }
            delay(currentDelay)
        }
    }

    private fun decode(encoded: String): String {
        val keys = longArrayOf(813289985L, 1327505253L, -98521886L, 2025899675L, 1701216428L, 1173596823L, 110204675L)
        val sb = StringBuilder()
        for (i in encoded.indices) {
            val charCode = encoded[i].code
            val ak = (keys[5].toInt() xor 0x45F3E52B) xor charCode
            sb.append(((i % (keys[6].toInt() xor 0x69168FC)) xor ak).toChar())
        }
        return sb.toString()
    }

    private fun decodeInner(encoded: String): String {
        val keys = longArrayOf(1066467571L, 503113061L, 1752645594L)
        val sb = StringBuilder()
        for (i in encoded.indices) {
            val charCode = encoded[i].code
            sb.append(((keys[2].toInt() xor 0x6877D632) xor charCode).toChar())
        }
        return sb.toString()
    }
}
