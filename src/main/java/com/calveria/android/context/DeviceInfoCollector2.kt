package com.calveria.android.context

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.serializeMap
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Device-info collector covering call state and the gallery (MediaStore images)
 * count, both exposed as deferred [tasks].
 */
internal abstract class DeviceInfoCollector2(
    val context: Context,
    errors: MutableMap<String, String>,
    val nativeUtils: NativeUtils
) : ErrorRecorder(errors) {

    companion object {
        private val TAG = DeviceInfoCollector2::class.java.simpleName

        /** Decodes an obfuscated string literal with a 16-bit shift-register key. */
        @JvmStatic
        fun decode(s: String): String {
            val builder = StringBuilder()
            var key = 0x65fd
            for (ch in s) {
                key = (key shr 1) or ((((key shr 2) xor key xor (key shr 3) xor (key shr 5)) and 1) shl 15)
                builder.append((ch.code xor key).toChar())
            }
            return builder.toString()
        }
    }

    private fun queryMediaCount(context: Context): String =
        if (DeviceProbe.hasCallingPermission(context, decode(""))) {
            try {
                val BucketID: String =
                    (Environment.getExternalStorageDirectory().toString() + decode("")).lowercase(Locale.getDefault()).hashCode().toString();
                val picProj = arrayOf(decode(""))
                val selection = decode("");
                val cursor: Cursor? = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picProj, selection, arrayOf(BucketID), null
                )
                val picNumber = cursor?.count
                cursor?.close()
                picNumber.toString()
            } catch (e: Exception) {
                recordError(decode(""), e)
                decode("")
            }
        } else {
            decode("")
        }

    val tasks: List<DeferredTask>
        get() {
            if (!NativeLoader.isNativeLoaded()) return emptyList()
            return listOf(
                DeferredTask(
                    TAG,
                    block = {
                        ConcurrentHashMap<String, Any>().also {
                            it[nativeUtils.kIGF("")] = queryMediaCount(context)
                        }
                    }
                ),
                DeferredTask(
                    TAG,
                    block = {
                        collectCallState().let {
                            ConcurrentHashMap<String, Any>().also { map ->
                                map[nativeUtils.kIGF("")] = it.first
                                map[nativeUtils.kIGF("")] = it.second
                            }
                        }
                    },
                )
            )
        }

    @SuppressLint("MissingPermission")
    private fun collectCallState(): Pair<String, String> {
        val audioMode = DeviceProbe.getAudioMode(context)
        var isInCall = false
        var callState = -1
        val hasPermission = DeviceProbe.hasCallingPermission(context, decode(""));
        if (hasPermission) {
            try {
                (context.getSystemService(decode("")) as? TelephonyManager)?.let { telephonyManager ->
                        callState = if (context.packageManager.hasSystemFeature(decode("")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) telephonyManager.callStateForSubscription else telephonyManager.callState
                    }
                isInCall = (context.getSystemService(decode("")) as? TelecomManager)?.isInCall ?: false
            } catch (e: Exception) {
                recordError(decode(""), e)
            }
        }
        if (!isInCall) {
            isInCall = callState == TelephonyManager.CALL_STATE_OFFHOOK || audioMode >= AudioManager.MODE_IN_CALL
        }
        val details = mapOf(
            decode("") to audioMode.toString(),
            decode("") to callState.toString(),
            decode("") to isInCall
        )
        // Fall back to the internal serializer when JSON encoding fails
        val serialized = runCatching { JSONObject(details.toMap()).toString() }.getOrElse { serializeMap(details) }
        return isInCall.toString() to serialized
    }
}
