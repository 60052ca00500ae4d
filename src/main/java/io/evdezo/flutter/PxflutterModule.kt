/*
 * Connects the SDK message broker with a Flutter-side interface in both directions. Broker events
 * come in through handleEventData and returnEventData and are passed on to the interface, while
 * callbacks from the interface are republished on the broker under fixed event names. init must
 * succeed before any event is handled, because both entry points return null or false while
 * isModuleInitialized is false. setFlutterInterface wires up the interface, and disposal clears
 * both the flag and the interface.
 */
package io.evdezo.flutter

import android.app.Activity
import io.evdezo.core.logger.HSLLogger
import io.evdezo.core.logger.LogGroup
import io.evdezo.core.module.HSLModule
import io.evdezo.core.module.IMessageBroker
import io.evdezo.core.sdkmodels.HSLModuleInitializationData
import io.evdezo.core.security.ICrypto
import io.evdezo.events.EventType

class PxflutterModule : HSLModule(), PxPebbleInterface {

    /**
     * Null until setFlutterInterface runs and again after disposal; each call made through it is
     * skipped while it is null.
     */
    private var mFlutterInterface: PxflutterInterface? = null
    /**
     * Filled from the app's versionName in init and sent with every screen capture request.
     */
    private var appVersion: String = ""
    private var isModuleInitialized = false

    override fun disposeFlutterModule() {
        HSLLogger.d(
            "Module " + getCode().toString() + " disposed.",
        )
        disposeModule()
    }

    /**
     * Answers value queries from the broker. Only FLUTTER_MODULE_INITIALIZED gives a result, and
     * because of the guard below that result can only be true.
     */
    override fun returnEventData(evtCode: String?, obj: Any?): Any? {

        HSLLogger.d("returnEventData: $evtCode", LogGroup.FM)
        if (evtCode == null || !isModuleInitialized) {
            return null
        }
        try {
            // valueOf throws for a name that is not in EventType; the catch logs it and the method
            // returns null.
            when (EventType.valueOf(evtCode)) {
                EventType.FLUTTER_MODULE_INITIALIZED -> return isModuleInitialized
                else -> {}
            }
        } catch (e: Throwable) {
            HSLLogger.printStackTrace(e)
        }
        return null
    }

    /**
     * Returns true when an event is accepted. True does not mean the interface ran, because the
     * safe call skips it when no interface is set.
     */
    override fun handleEventData(evtCode: String?, obj: Any?): Boolean {

        HSLLogger.d("handleEventData: $evtCode", LogGroup.FM)

        if (evtCode == null || !isModuleInitialized) {
            return false
        }
        try {
            when (EventType.valueOf(evtCode)) {
                EventType.START_FLUTTER_SCREEN_CAPTURE -> {

                    val brokerResult = linkedMessageBroker?.let {
                        it.returnEventData(
                            "GET_CURRENT_SCREEN_NAME",
                            null
                        )
                    }
                    // The broker is asked for the top activity and the current screen name. If
                    // either result has another type, the cast throws, the catch logs it and false
                    // is returned.
                    val activity: Activity = getLinkedMessageBroker().returnEventData(
                        "GET_TOP_ACTIVITY",
                        null
                    ) as Activity

                    mFlutterInterface?.startScreenCapture(
                        activity.javaClass.name,
                        appVersion,
                        brokerResult as String
                    )

                    return true
                }
                EventType.FIND_ANCHOR_WIDGET -> {
                    // Only a HashMap is accepted here; any other map type, or null, returns false.
                    if (obj is HashMap<*, *>) {
                        mFlutterInterface?.findAnchorWidget(obj)
                        return true
                    }
                    return false
                }

                EventType.START_WIDGET_TRACKING -> {
                    if (obj is HashMap<*, *>) {
                        mFlutterInterface?.startWidgetTracking(obj)
                        return true
                    }
                    return false
                }

                EventType.STOP_WIDGET_TRACKING -> {
                    if (obj is HashMap<*, *>) {
                        mFlutterInterface?.stopWidgetTracking(obj)
                        return true
                    }
                    return false
                }

                else -> {}
            }
        } catch (e: Throwable) {
            HSLLogger.printStackTrace(e)
        }
        return false
    }

    /**
     * After this, events are ignored until init runs again, and a new interface must be set.
     */
    private fun disposeModule() {
        isModuleInitialized = false
        mFlutterInterface = null
    }

    override fun getCode(): String {
        return "fm"
    }

    override fun getPublishingEvents(): Array<String> {
        return arrayOf()
    }

    /**
     * These names match the EventType cases handled in handleEventData and returnEventData.
     */
    override fun getSubscribingEvents(): Array<String> {
        return arrayOf(
            "FLUTTER_MODULE_INITIALIZED",
            "START_FLUTTER_SCREEN_CAPTURE",
            "FIND_ANCHOR_WIDGET",
            "START_WIDGET_TRACKING",
            "STOP_WIDGET_TRACKING"
        )
    }

    override fun init(
        moduleInitializationData: HSLModuleInitializationData?,
        messageBroker: IMessageBroker?,
        crypto: ICrypto?
    ) {
        super.init(moduleInitializationData, messageBroker, crypto)
        // With null init data the flag stays false, so the module ignores every event.
        moduleInitializationData?.let {
            val context = it.app.applicationContext
            val sdkIdentifiers = it.sdkIdentifiers
            val appId = sdkIdentifiers.appId
            appVersion = sdkIdentifiers.appVersion.versionName
            isModuleInitialized = true
        }
    }

    /**
     * Each callback from here down publishes its data unchanged on the broker and does nothing
     * when no broker is linked.
     */
    @Suppress("SpellCheckingInspection")
    override fun onAnchorWidgetPositionChange(data: Map<String, String>) {
        HSLLogger.d("Android anchor widget position: $data", LogGroup.FM)
        getLinkedMessageBroker()?.publishEvent(
            "ANCHOR_WIDGET_POSITION_UPDATE",
            data
        )
    }

    override fun onAnchorWidgetSuccess(data: Map<String, String>) {
        HSLLogger.d("Android got anchor widget data: $data", LogGroup.FM)
        getLinkedMessageBroker()?.publishEvent("ANCHOR_WIDGET_RESPONSE", data)
    }

    override fun onFlutterCaptureSuccess(data: String?) {
        HSLLogger.d("Publishing UPLOAD_FLUTTER_CAPTURE_DATA", LogGroup.FM)
        getLinkedMessageBroker()?.publishEvent(
            "UPLOAD_FLUTTER_CAPTURE_DATA",
            data
        )
    }

    override fun onScreenChange(data: Map<String, String>) {
        HSLLogger.d("Android onScreenChange $data", LogGroup.FM)
        getLinkedMessageBroker()?.publishEvent("FLUTTER_SCREEN_CHANGE", data)
    }

    fun setFlutterInterface(flutterInterface: PxflutterInterface) {
        mFlutterInterface = flutterInterface
        // Passes this module to the interface as its PxPebbleInterface, whose methods here publish
        // to the broker.
        flutterInterface.setPebbleInterface(this)
    }
}
