/*
 * Gathers device location data and tracks whether fixes come from a mock provider. On construction
 * it picks a source backed by Play services when DeviceProbe reports them available, else a legacy
 * source, and registers itself as that source's listener. The source then pushes fixes into
 * getLocation, which stores each one in last. collectLocationTasks returns a DeferredTask that,
 * when run, starts updates and formats the latest fix into a map, while isMockLocation reads the
 * source's last fix directly. Failures are logged through TagLogger and recorded through
 * ErrorRecorder rather than thrown.
 */
package com.calveria.android.context

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.annotation.RequiresApi
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.TagLogger
import com.calveria.android.telephony.CallbackHandler
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class LocationProvider(
    private val context: Context,
    logger: Map<String, String>,
    private val granted: Boolean,
    private val nativeUtils: NativeUtils,
    private val url: String,
    private val observer: CallbackHandler
) : ErrorRecorder(logger), LocationListener {

    /**
     * Most recent fix, written by the listener callback, by the task and by isMockLocation; null
     * until a fix arrives.
     */
    private var last: Location? = null

    companion object {
        private val TAG = LocationProvider::class.java.simpleName

        /** Decodes an obfuscated string by XOR with a 16-bit LFSR key stream. */
        @JvmStatic
        fun decode(s: String): String {
            var key = 0x5FEA
            val builder = StringBuilder()
            for (c in s) {
                // Feedback bit from taps at shifts 0, 2, 3 and 5; only its lowest bit is used
                // below.
                val bit = key xor (key shr 2) xor (key shr 3) xor (key shr 5)
                // Shifts the register right, inserts the feedback at bit 15 and masks to 16 bits,
                // so the key advances before each character is XORed.
                key = ((key shr 1) or ((bit and 1) shl 15)) and 0xFFFF
                builder.append((c.code xor key).toChar())
            }
            return builder.toString()
        }
    }

    /**
     * If the init block throws before assigning this, any later access throws
     * UninitializedPropertyAccessException, which the Exception catches in the methods below
     * absorb.
     */
    private lateinit var source: LocationProvider2

    init {
        try {
            source = if (DeviceProbe.isPlayServicesAvailable(context)) ApiLocationSource(context, url)
            else LegacyLocationSource(context)
            source.setLocationListener(this)
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decode(""), e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun isMockLocation(): Boolean =
        try {
            last = source.getLastLocation()
            // Comparing with true makes a missing fix count as not mocked.
            last?.isFromMockProvider == true
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decode(""), e)
            false
        }

    fun collectLocationTasks(): List<DeferredTask> =
        if (NativeLoader.isNativeLoaded())
            listOf(DeferredTask(TAG + '1') {
                val map = ConcurrentHashMap<String, String>()
                // Needs either permission check to pass and location services to be on; otherwise
                // the map gets a single marker entry and updates are never started.
                if (!(DeviceProbe.hasCallingPermission(context, "") || DeviceProbe.hasCallingPermission(context, "")) || !DeviceProbe.isLocationEnabled(context)) {
                    map[nativeUtils.kIGF("")] = ""
                    return@DeferredTask map
                }
                try {
                    source.startUpdates()
                    last = source.getLastLocation()
                    // With no fix available yet, the map is returned without a location entry.
                    last?.let {
                        // Locale.ENGLISH keeps decimal separators fixed whatever the device
                        // locale; vertical accuracy is 0 below Android O.
                        map[nativeUtils.kIGF("")] =
                            java.lang.String.format(
                                Locale.ENGLISH, "", it.latitude, it.longitude, it.altitude, it.speed, it.accuracy,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.verticalAccuracyMeters else 0f
                            )
                    }
                } catch (e: Exception) {
                    TagLogger.getInstance().logThrowable(e)
                    recordError("", e)
                }
                return@DeferredTask map
            }) else emptyList()

    @SuppressLint("DefaultLocale")
    override fun getLocation(location: Location?) {
        try {
            // Notifies only when a previous fix exists and the mock flag changed; a null new
            // location yields a null flag, which differs from the old one and so also notifies.
            if (last != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && location?.isFromMockProvider != last?.isFromMockProvider) {
                observer.onMockLocationChanged()
            }
            last = location
            // Stops updates when access was not granted at construction, or on Android Q and later
            // when a runtime permission check fails; the delivered fix is still kept in last.
            if (!granted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !DeviceProbe.hasSelfPermission(context, decode("")))) {
                source.stopUpdates()
            }
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decode(""), e)
        }
    }
}
