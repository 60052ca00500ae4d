/*
 * Collects two stored settings values into a map for deferred reporting. A SettingsStore built
 * from the same logger, nativeUtils and context is created with the provider. collectTasks wraps a
 * read of that store in a single DeferredTask, and only when the native library is loaded.
 */
package com.calveria.android.context

import android.content.Context
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import com.calveria.android.session.SettingsStore
import java.util.concurrent.ConcurrentHashMap

class SecureProvider(
    context: Context,
    logger: Map<String, String>,
    private val nativeUtils: NativeUtils
) : ErrorRecorder(logger) {

    companion object {
        private val TAG = SecureProvider::class.java.simpleName

        /** Decodes an obfuscated string by XOR with a 16-bit LFSR key stream. */
        @JvmStatic
        fun decode(s: String): String {
            // Same register update as in LocationProvider but with a different seed, so this class
            // produces its own key stream.
            var key = 0x37F2
            val builder = StringBuilder()
            for (c in s) {
                val bit = key xor (key shr 2) xor (key shr 3) xor (key shr 5)
                key = ((key shr 1) or ((bit and 1) shl 15)) and 0xFFFF
                builder.append((c.code xor key).toChar())
            }
            return builder.toString()
        }
    }

    private val storage = SettingsStore(logger, nativeUtils, context)

    fun collectTasks(): List<DeferredTask> =
        if (NativeLoader.isNativeLoaded())
            listOf(DeferredTask(TAG + '1') {
                val map = ConcurrentHashMap<String, Any>()
                // readValues returns a pair; each half is stored under a key from
                // nativeUtils.kIGF, so if both calls return the same key, the second value
                // overwrites the first.
                val settings = storage.readValues()
                map[nativeUtils.kIGF("")] = settings.first
                map[nativeUtils.kIGF("")] = settings.second
                return@DeferredTask map
            }) else emptyList()
}
