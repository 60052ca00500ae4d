/*
 * Gathers device and environment signals (network and VPN state, accessibility services, device
 * admins, running tasks, battery, debug and ADB flags, fonts, display, locale and clocks) and
 * packages them as keyed maps for a collection pipeline. getCollectionTasks is the entry point: it
 * builds DeferredTask blocks that call the companion wrappers, which forward to private instance
 * probes, and stores each result under a key produced by nativeUtils.kIGF. Most probes catch their
 * own exceptions, log them through TagLogger, usually report them with recordError, and return a
 * default, so one failing signal leaves the rest of its map intact. String literals pass through
 * decodeString before use.
 */
package com.calveria.android.context

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.webkit.WebSettings

import com.fullstory.FS
import com.calveria.android.internal.DeviceProbe
import com.calveria.android.internal.NativeLoader
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.TagLogger
import com.calveria.android.internal.serializeMap
import com.calveria.android.shieldsignature.ShieldSignatureGenerator

import java.lang.reflect.Field
import java.net.NetworkInterface
import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.k0_2
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Holds the application context and native helper that every probe and task below reads; the
 * header map is handed straight to ErrorRecorder, whose recordError the probes call on failure.
 */
internal abstract class DeviceInfoCollector(private val appContext: Context, initialHeaders: Map<String, String>, private val config: LocationProvider, deviceFingerprint: String?, private val nativeUtils: NativeUtils) : ErrorRecorder(
    initialHeaders
) {
    /**
     * Protected so that companion helpers such as getUserAgent can reach the context through a
     * collector reference.
     */
    protected fun getAppContext(): Context {
        return appContext
    }

    fun getNativeUtils(): NativeUtils {
        return nativeUtils
    }

    companion object {
        private val logTag = DeviceInfoCollector::class.java.simpleName

        /**
         * Reads a non-public map on Typeface by reflection and joins its keys, each followed by a
         * separator, into one string. If reflection or the cast fails, the exception is logged and
         * whatever was appended before the failure is kept.
         */
        private fun getFontFamilyNames(): String {
            var fontFamily: String = decodeString("")
            try {
                val defaultTypeface: Typeface? = Typeface.DEFAULT
                val informDummy = FS.typefaceCreateDerived(defaultTypeface, 0)
                val fieldSystemFonts: Field = Typeface::class.java.getDeclaredField(decodeString(""))
                fieldSystemFonts.setAccessible(true)
                val listSystemFont = fieldSystemFonts.get(informDummy) as Map<*, *>
                val listSystemFontIter: Iterator<Map.Entry<*, *>> = listSystemFont.entries.iterator()
                while (listSystemFontIter.hasNext()) {
                    fontFamily += listSystemFontIter.next().key as String + ""
                }
            } catch (e: Exception) {
                TagLogger.forTag(logTag).logThrowable(e)
            }

            // Drop the trailing separator
            if (fontFamily.length > 0) {
                // Removes exactly one trailing character, the separator appended after the last
                // key.
                fontFamily = fontFamily.substring(0, fontFamily.length - 1)
            } else {
                fontFamily = decodeString("")
            }

            return fontFamily
        }

        /**
         * The companion wrappers from here on forward to private members, so the task lambdas in
         * getCollectionTasks can reach each probe through a collector argument.
         */
        fun getFontFamilyNameList(collector: DeviceInfoCollector): String {
            return getFontFamilyNames()
        }

        fun getInstalledAccessibilityServices(collector: DeviceInfoCollector, context: Context): List<String> {
            return collector.listInstalledAccessibilityServices(context)
        }

        fun getDeviceAdminPackages(collector: DeviceInfoCollector, context: Context): Pair<String, String> {
            return collector.getDeviceAdmins(context)
        }

        fun getBatteryState(collector: DeviceInfoCollector, context: Context): String {
            return collector.getBatteryStatus(context)
        }

        // Each character is XOR-ed with 0x8B3
        fun decodeString(description: String): String {
            val stringBuilder = StringBuilder()
            var i = 0
            while (i < description.length) {
                stringBuilder.append((description[i].code xor 0x8B3).toChar())
                i++
            }
            return stringBuilder.toString()
        }

        fun isAdbEnabled(collector: DeviceInfoCollector, context: Context): Boolean {
            return collector.readAdbSetting(context)
        }

        fun getFontScale(collector: DeviceInfoCollector, context: Context): String {
            return readFontScale(context)
        }

        fun getSignalJson(collector: DeviceInfoCollector, context: Context): String {
            return collector.buildSignalJson(context)
        }

        fun getEnabledAccessibilityServices(collector: DeviceInfoCollector, context: Context): List<String> {
            return collector.listEnabledAccessibilityServices(context)
        }

        fun getUserAgent(collector: DeviceInfoCollector): String {
            // A JVM system property is preferred; the WebView default user agent is read from the
            // application context only when that property is absent.
            var userAgent = System.getProperty(decodeString(""))
            if (userAgent == null) {
                userAgent = WebSettings.getDefaultUserAgent(collector.getAppContext())
            }
            return userAgent!!
        }

        fun getDebugFlags(collector: DeviceInfoCollector, context: Context): String {
            // Combines two booleans, the manifest debuggable flag and a live debugger connection,
            // with decoded separators around and between them.
            return decodeString("") + isDebuggable(context) + decodeString("") + isDebuggerAttached() + decodeString("")
        }

        fun getTimingToken(collector: DeviceInfoCollector): String {
            return collector.buildTimingToken()
        }

        /**
         * Any exception from the debugger check counts as not attached.
         */
        private fun isDebuggerAttached(): Boolean {
            try {
                return Debug.isDebuggerConnected()
            } catch (e: Exception) {
                return false
            }
        }

        fun getTimezoneOffsetHours(collector: DeviceInfoCollector): String {
            // rawOffset is the zone's standard offset without daylight saving. Conversion
            // truncates toward zero, so a +5:30 zone (19800000 ms) yields 5.
            val oneDay = GregorianCalendar().getTimeZone().rawOffset
            return TimeUnit.HOURS.convert(oneDay.toLong(), TimeUnit.MILLISECONDS).toString()
        }

        private fun isDebuggable(context: Context): Boolean {
            try {
                val ai = context.getApplicationContext().getApplicationInfo()
                // True only when FLAG_DEBUGGABLE is set in the application's flags; any failure
                // while reading them counts as not debuggable.
                return (ai.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Returns the configuration font scale as text, for example 1.0 at the default size, or a
         * decoded default if resources cannot be read.
         */
        private fun readFontScale(context: Context): String {
            try {
                return context.getResources().getConfiguration().fontScale.toString()
            } catch (e: Exception) {
                return decodeString("")
            }
        }
    }

    /**
     * Pairs two clocks: elapsedRealtime keeps counting during deep sleep while uptimeMillis does
     * not, so their difference reflects the time the device spent asleep since boot.
     */
    private fun buildTimingToken(): String {
        try {
            return nativeUtils.kIGF(decodeString("")) + SystemClock.elapsedRealtime() + nativeUtils.kIGF(decodeString("")) + SystemClock.uptimeMillis()
        } catch (e: Exception) {
            TagLogger.forTag(logTag).logThrowable(e)
        }

        return decodeString("")
    }

    /**
     * Returns true when either of two independent checks matches: the active network carries the
     * VPN transport, or an interface name contains one of three patterns.
     */
    @SuppressLint("MissingPermission")
    private fun hasVpnTransport(context: Context): Boolean {
        var mobileDeviceType = false
        var running = false
        try {
            // The capability check runs only when the permission test passes; without it the
            // result depends solely on the interface scan.
            if (DeviceProbe.hasCallingPermission(context, decodeString(""))) {
                val connectivityManager = context.getSystemService(decodeString("")) as? ConnectivityManager
                val network = connectivityManager?.activeNetwork
                val capabilities = connectivityManager?.getNetworkCapabilities(network)
                mobileDeviceType = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
            }

            // The last interface that was up is matched against the name patterns
            var networkInterfaceName = decodeString("")
            // The name variable keeps the most recent interface that was up, so an interface that
            // is down is tested against the patterns under the last up interface's name.
            java.util.Collections.list(NetworkInterface.getNetworkInterfaces()).iterator().forEach { intf ->
                if (intf.isUp()) {
                    networkInterfaceName = intf.name!!
                }

                if (networkInterfaceName.contains(decodeString("")) || networkInterfaceName.contains(decodeString("")) || networkInterfaceName.contains(decodeString(""))) {
                    running = true
                }
            }
        } catch (e: Exception) {
            // On failure the flags already set are kept, so a capability match found before the
            // exception is still returned.
            TagLogger.forTag(logTag).logError(e, decodeString(""))
            recordError(decodeString(""), e)
        }

        return mobileDeviceType || running
    }

    @SuppressLint("MissingPermission")
    private fun isPlatformSecure(context: Context): Boolean {
        var mockLocationSetting = false
        var isValidLocationSetting = false
        if (DeviceProbe.hasSelfPermission(context, decodeString("")) || DeviceProbe.hasSelfPermission(
                context,
                decodeString("")
            )
        ) {
            isValidLocationSetting = DeviceProbe.isLocationEnabled(context)
            if (isValidLocationSetting) {
                mockLocationSetting = config.isMockLocation()
            }
        }

        return mockLocationSetting
    }

    /**
     * Lists packages of enabled accessibility services whose application lacks FLAG_SYSTEM;
     * FEEDBACK_ALL_MASK asks for services of every feedback type.
     */
    private fun listEnabledAccessibilityServices(context: Context): List<String> {
        val enabledAccessibilityServices: MutableList<String> = ArrayList()
        try {
            val manager = context.getSystemService(decodeString("")) as AccessibilityManager
            for (info in manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                val serviceInfo = info.getResolveInfo().serviceInfo
                val isUserInstalled = (serviceInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                if (isUserInstalled) {
                    // A duplicate package appears once per enabled service it provides, because
                    // the list is never deduplicated.
                    enabledAccessibilityServices.add(serviceInfo.packageName.replace(decodeString(""), decodeString("")))
                }
            }
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decodeString(""), e)
        }
        return enabledAccessibilityServices
    }

    /**
     * Like listEnabledAccessibilityServices, but covers every installed service regardless of
     * whether it is switched on; system packages are skipped the same way.
     */
    private fun listInstalledAccessibilityServices(context: Context): List<String> {
        val installedAccessibilityServices: MutableList<String> = ArrayList()
        try {
            val manager = context.getSystemService(decodeString("")) as AccessibilityManager
            for (service in manager.installedAccessibilityServiceList) {
                val resolveInfo = service.getResolveInfo()
                val serviceInfo = resolveInfo.serviceInfo
                val isUserInstalled = (serviceInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                if (isUserInstalled) {
                    installedAccessibilityServices.add(serviceInfo.packageName.replace(decodeString(""), decodeString("")))
                }
            }
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decodeString(""), e)
        }
        return installedAccessibilityServices
    }

    /**
     * Returns joined package names first and joined class names second, built in the same loop so
     * position i of both lists describes the same active admin.
     */
    private fun getDeviceAdmins(context: Context): Pair<String, String> {
        val packagesList = decodeString("")
        val appsList = decodeString("")
        val appsEmptyPair = Pair(decodeString(""), decodeString(""))
        try {
            val adminPackageList: MutableList<String> = ArrayList()
            val adminAppList: MutableList<String> = ArrayList()
            val deviceManager = context.getSystemService(decodeString("")) as DevicePolicyManager
            val admins = deviceManager.activeAdmins
            // activeAdmins is null when no admin is active; both halves then fall back to their
            // decoded defaults.
            if (admins != null) {
                for (admin in admins) {
                    val adminPackage = admin.packageName.replace(decodeString(""), decodeString(""))
                    val adminApp = admin.className.replace(decodeString(""), decodeString(""))
                    adminPackageList.add(adminPackage)
                    adminAppList.add(adminApp)
                }
            }
            // Joining happens only for a non-empty list, so an empty result and a null admin list
            // give the same default.
            val adminPackages = if (adminPackageList.isNotEmpty()) TextUtils.join(decodeString(""), adminPackageList) else packagesList
            val adminApps = if (adminAppList.isNotEmpty()) TextUtils.join(decodeString(""), adminAppList) else appsList
            return Pair(adminPackages, adminApps)
        } catch (e: Exception) {
            TagLogger.getInstance().logThrowable(e)
            recordError(decodeString(""), e)
            return appsEmptyPair
        }
    }

    /**
     * Settings.Global.getInt without a default throws SettingNotFoundException when the setting is
     * missing; that case is recorded and reported as false. Only the value 1 counts as enabled.
     */
    private fun readAdbSetting(context: Context): Boolean {
        try {
            val enabled = Settings.Global.getInt(context.getContentResolver(), decodeString(""))
            return enabled == 1
        } catch (e: Exception) {
            recordError(decodeString(""), e)
        }
        return false
    }

    /**
     * A LinkedHashMap keeps the insertion order of the fields below, which the serializeMap
     * fallback receives as is.
     */
    private fun getBatteryStatus(context: Context): String {
        val batteryData: MutableMap<String, String> = LinkedHashMap()
        try {
            val batteryIntentFilter = IntentFilter(decodeString(""))
            // Registering a null receiver returns the current sticky battery broadcast without
            // subscribing to later ones, or null if none is available.
            val batteryStatusIntent = context.registerReceiver(null, batteryIntentFilter)
            if (batteryStatusIntent != null) {
                // Every integer extra defaults to -1 when the broadcast does not carry it.
                batteryData[decodeString("")] = batteryStatusIntent.getIntExtra(decodeString(""), -1).toString()
                batteryData[decodeString("")] = batteryStatusIntent.getIntExtra(decodeString(""), -1).toString()
                batteryData[decodeString("")] = batteryStatusIntent.getIntExtra(decodeString(""), -1).toString()

                val level = batteryStatusIntent.getIntExtra(decodeString(""), -1)
                val scale = batteryStatusIntent.getIntExtra(decodeString(""), -1)
                batteryData[decodeString("")] = level.toString()
                batteryData[decodeString("")] = scale.toString()
                // Percentage is level over scale times 100; level 45 with scale 100 gives 45.0,
                // level 3 with scale 5 gives 60.0.
                batteryData[decodeString("")] = (level / scale.toFloat() * 100.0f).toString()

                // Missing presence information defaults to true.
                batteryData[decodeString("")] = batteryStatusIntent.getBooleanExtra(decodeString(""), true).toString()

                val technology = batteryStatusIntent.getStringExtra(decodeString(""))
                if (technology != null) {
                    batteryData[decodeString("")] = technology
                }

                batteryData[decodeString("")] = batteryStatusIntent.getIntExtra(decodeString(""), -1).toString()

                // Values below 1000 are scaled up by a factor of 1000
                var batteryVoltage = batteryStatusIntent.getIntExtra(decodeString(""), -1)
                if (batteryVoltage < 1000) {
                    // For example 4 becomes 4000, while 3850 is left unchanged.
                    batteryVoltage = batteryVoltage * 1000
                }
                batteryData[decodeString("")] = batteryVoltage.toString()
            }
        } catch (e: Exception) {
            TagLogger.forTag(logTag).logThrowable(e)
            recordError(decodeString(""), e)
        }

        // When JSONObject construction or serialization throws, the same entries are rendered by
        // serializeMap instead, so the caller always receives a string.
        return runCatching { JSONObject(batteryData.toMap()).toString() }.getOrElse { e ->
            serializeMap(batteryData)
        }
    }

    /**
     * Bundles three network and location signals into one JSON string; keys come from nativeUtils
     * and values are rendered as text.
     */
    private fun buildSignalJson(context: Context): String {
        val data = mapOf(
            nativeUtils.kIGF(decodeString("")) to hasVpnTransport(context).toString(),
            nativeUtils.kIGF(decodeString("")) to findNetworkInterfaceName(),
            nativeUtils.kIGF(decodeString("")) to isPlatformSecure(context).toString(),
        )

        return runCatching { JSONObject(data.toMap()).toString() }.getOrElse { e ->
            serializeMap(data)
        }
    }

    /**
     * Uses the same tracking as hasVpnTransport but returns the first tracked name that matches a
     * pattern; no match or any enumeration failure yields the decoded default.
     */
    private fun findNetworkInterfaceName(): String {
        var interfaceNames = decodeString("")
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val intf = enumeration.nextElement()
                if (intf.isUp()) {
                    interfaceNames = intf.name
                }

                if (interfaceNames.contains(decodeString("")) || interfaceNames.contains(decodeString("")) || interfaceNames.contains(decodeString(""))) {
                    return interfaceNames
                }
            }
        } catch (ex: Exception) {
            // Enumeration failures fall back to the default value
        }

        return decodeString("")
    }

    /**
     * Joins one entry per running task as baseActivity short string, a colon and numRunning; a
     * task with no base activity contributes the text null before the colon.
     */
    fun getRunningTaskSummary(context: Context): String {
        try {
            val runningTaskInfos: MutableList<String> = ArrayList()
            val manager = context.getSystemService(decodeString("")) as ActivityManager
            for (runningTaskInfo in manager.getRunningTasks(Int.MAX_VALUE)) {
                runningTaskInfos.add(runningTaskInfo.baseActivity?.toShortString() + ":" + runningTaskInfo.numRunning)
            }
            return TextUtils.join(decodeString(""), runningTaskInfos)
        } catch (throwable: Throwable) {
            recordError(decodeString(""), throwable)
        }

        return decodeString("")
    }

    // Returns "width|height|diagonalInches|densityDpi"
    private suspend fun collectDisplayInfo(): String = withContext(k0_2.e()) {
        try {
            val defaultDisplay = (DeviceProbe.getSystemService(appContext, "window") as WindowManager).defaultDisplay
            val metrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= 17) {
                // getRealMetrics includes areas taken by system bars, while getMetrics reports
                // only the space available to the app.
                defaultDisplay.getRealMetrics(metrics)
            } else {
                defaultDisplay.getMetrics(metrics)
            }
            val screen = ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi, metrics.xdpi, metrics.ydpi)
            val orientation = appContext.resources.configuration.orientation
            val widthInches = screen.widthPixels.toDouble() / screen.xdpi
            val heightInches = screen.heightPixels.toDouble() / screen.ydpi
            // Diagonal comes from physical width and height in inches; 1080 by 2400 pixels at 400
            // dpi on both axes gives 2.7 and 6.0 inches and a diagonal of about 6.58.
            val diagonal = Math.sqrt(Math.pow(widthInches, 2.0) + Math.pow(heightInches, 2.0))
            "${screen.widthPixels}|${screen.heightPixels}|$diagonal|${screen.densityDpi}"
        } catch (e: Exception) {
            TagLogger.getInstance().logMessage("display = error + $e")
            // On failure the error is logged and recorded, and an empty string becomes the result.
            recordError("", e)
            ""
        }
    }

    /**
     * Builds six independent tasks, each returning its own ConcurrentHashMap of key to value;
     * nothing is built while NativeLoader reports the native library as not loaded.
     */
    fun getCollectionTasks(): List<DeferredTask> {
        if (!NativeLoader.isNativeLoaded()) {
            return emptyList()
        }
        val tasks = mutableListOf<DeferredTask>()

        tasks.add(
            DeferredTask(tag = logTag) {
                val map = ConcurrentHashMap<String, Any>()
                map[nativeUtils.kIGF("")] = getSignalJson(this, appContext)
                map
            }
        )

        tasks.add(
            DeferredTask(logTag) {
                val map = ConcurrentHashMap<String, Any>()
                // Both lists are turned into comma-separated text with joinToString's default
                // separator.
                map[nativeUtils.kIGF("")] = getEnabledAccessibilityServices(this, appContext).joinToString()
                map[nativeUtils.kIGF("")] = getInstalledAccessibilityServices(this, appContext).joinToString()
                map
            }
        )

        tasks.add(
            DeferredTask(tag = logTag) {
                val map = ConcurrentHashMap<String, Any>()
                map[nativeUtils.kIGF("")] = getRunningTaskSummary(appContext)
                map
            }
        )

        tasks.add(
            DeferredTask(logTag) {
                val map = ConcurrentHashMap<String, Any>()
                val adminInfo: Pair<String, String> = getDeviceAdminPackages(this, appContext)
                // The two halves of the pair go under separate keys, so package names and class
                // names stay aligned only by their order.
                map[nativeUtils.kIGF("")] = adminInfo.first
                map[nativeUtils.kIGF("")] = adminInfo.second
                map
            }
        )

        tasks.add(
            DeferredTask(tag = logTag) {
                val map = ConcurrentHashMap<String, Any>()
                map[nativeUtils.kIGF("")] = getBatteryState(this, appContext)
                map
            }
        )

        tasks.add(
            DeferredTask(tag = logTag) {
                // Inside apply, this is the map, so the collector has to be named as
                // this@DeviceInfoCollector when passed to the wrappers.
                val map = ConcurrentHashMap<String, Any>().apply {
                    this[nativeUtils.kIGF("")] = getTimingToken(this@DeviceInfoCollector)
                    this[nativeUtils.kIGF("")] = getDebugFlags(this@DeviceInfoCollector, appContext)
                    this[nativeUtils.kIGF("")] = isAdbEnabled(this@DeviceInfoCollector, appContext).toString()
                    this[nativeUtils.kIGF("")] = getFontScale(this@DeviceInfoCollector, appContext)
                    this[nativeUtils.kIGF("")] = ""
                    this[nativeUtils.kIGF("")] = Locale.getDefault().displayLanguage
                    this[nativeUtils.kIGF("")] = getFontFamilyNameList(this@DeviceInfoCollector)
                    this[nativeUtils.kIGF("")] = Build.VERSION.RELEASE
                    // collectDisplayInfo suspends, so this task's block must run where suspension
                    // is allowed.
                    this[nativeUtils.kIGF("")] = collectDisplayInfo()

                    this[nativeUtils.kIGF("")] = getUserAgent(this@DeviceInfoCollector)
                    this[nativeUtils.kIGF("")] = getTimezoneOffsetHours(this@DeviceInfoCollector)
                    // The network time is stored only when the response reports itself as
                    // NTP-based; the device clock below is always added, letting both be compared
                    // when present.
                    val ntpResp = ShieldSignatureGenerator.getNTPTime()
                    if (ntpResp.isNTP()) {
                        this[nativeUtils.kIGF("")] = ntpResp.getTimestamp().toString()
                    }
                    this[nativeUtils.kIGF("")] = System.currentTimeMillis().toString()
                }
                map
            }
        )
        return tasks
    }
}
