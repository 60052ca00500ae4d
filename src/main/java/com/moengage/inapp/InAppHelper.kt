package com.moengage.inapp

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.postOnMainThread
import com.moengage.inapp.internal.InAppEnabler
import com.moengage.inapp.internal.InAppSdkProvider
import com.moengage.inapp.internal.getContextProperties
import com.moengage.inapp.internal.isModuleEnabled
import com.moengage.inapp.internal.onSelfHandledInAppAction
import com.moengage.inapp.internal.onSelfHandledInAppDismissed
import event.Event
import listeners.InAppListener
import listeners.InAppStateListener
import listeners.SelfHandledInAppsListener
import listeners.SelfHandledListener
import position.InAppPosition
import selfhandled.StringEvaluator
import inapp.testevent.TestInAppEventHelper
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Public API of the in-app module.
 */
class InAppHelper private constructor() {
    private val tag = "InApp_9.5.0_MoEInAppHelper"

    /**
     * Used to trigger in-app campaigns for a specific position.
     * @param context: Android context which can be either application or activity.
     * @param inAppPosition: The position at which the in-app campaigns must be triggered.
     */
    @JvmOverloads
    fun showInAppAtPosition(context: Context, inAppPosition: InAppPosition) {
        // This always forwards with appId left as null, so it resolves the instance the same way
        // as calling showInAppWithPosition without an appId.
        showInAppWithPosition(context, inAppPosition)
    }

    @JvmOverloads
    fun showInAppWithPosition(
        context: Context,
        inAppPosition: InAppPosition,
        appId: String? = null
    ) {
        // A null appId is passed to getSdkInstance unchanged. The overloads without an appId rely
        // on this.
        val instance = SdkInstanceManager.getSdkInstance(appId)
        if (instance == null) {
            Logger.print { "$tag showNudge() : Instance not initialised, cannot process further" }
            return
        }
        showInAppInternal(instance, context, inAppPosition)
    }

    /**
     * The in-app and nudge display paths for both the default and app-id variants meet here. Each
     * caller has already resolved a non-null instance.
     */
    private fun showInAppInternal(
        instance: SdkInstance,
        context: Context,
        inAppPosition: InAppPosition
    ) {
        InAppSdkProvider.getControllerForInstance(instance).showNudge(context, inAppPosition)
    }

    /**
     * Used to get in-app campaigns that are in self-handled mode.
     * @param context: Android context which can be either the application or the activity.
     * @param listener: SelfHandledListener for getting callback once the self-handled campaign is retrieved.
     */
    fun getSelfHandledInAppListenerForApp(
        context: Context,
        appId: String,
        listener: SelfHandledListener
    ) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId)
        if (instance == null) {
            Logger.print(1) { "$tag getSelfHandledInApp() : Instance not found" }
            // The listener is still called, on the main thread and with null, so a caller waiting
            // on the result gets an answer even when no instance exists for this app id.
            postOnMainThread { listener.onSelfHandledAvailable(null) }
            return
        }

        getSelfHandledInAppInternal(instance, context, listener)
    }

    @JvmOverloads
    fun showSelfHandledInAppNoPosition(context: Context) {
        showInAppForAppId(context)
    }

    @JvmOverloads
    fun showInAppForAppId(context: Context, appId: String? = null) {
        val instance = SdkInstanceManager.getSdkInstance(appId)
        if (instance == null) {
            Logger.print { "$tag showNudge() : Instance not initialised, cannot process further" }
            return
        }
        // InAppPosition.ANY is passed because this entry point takes no position of its own.
        showInAppInternal(instance, context, InAppPosition.ANY)
    }

    /**
     * Used to show in-app campaigns for the default instance.
     * @param context Android context, can be either the application or the activity
     */
    fun showInApp(context: Context) {
        // Unlike the app-id overload, this uses getDefaultInstance directly. When that returns
        // null, nothing is shown and only a log line is written.
        val instance = SdkInstanceManager.getDefaultInstance()
        if (instance == null) {
            Logger.print { "$tag showInApp() : Instance not initialised, cannot process further" }
            return
        }
        showGeneralInApp(instance, context)
    }

    /**
     * Used to show in-app campaigns for the instance of the given app id.
     * @param context Android context, can be either the application or the activity
     * @param appId ID of the app instance to be used.
     */
    fun showInApp(context: Context, appId: String) {
        val instance = SdkInstanceManager.getInstanceForAppId(appId)
        if (instance == null) {
            Logger.print { "$tag showInApp() : Instance not initialised, cannot process further" }
            return
        }
        showGeneralInApp(instance, context)
    }

    /**
     * Both showInApp overloads end here once an instance is found. The controller is looked up per
     * instance, so each app id uses its own controller.
     */
    private fun showGeneralInApp(instance: SdkInstance, context: Context) {
        InAppSdkProvider.getControllerForInstance(instance).showInApp(context)
    }

    /**
     * Used to fetch all self-handled in-app campaigns.
     * @param context Android context, can be either the application or the activity
     * @param listener Listener to be notified on fetch completion
     */
    fun getSelfHandledInAppsDefault(
        context: Context,
        listener: SelfHandledInAppsListener
    ) {
        val instance = SdkInstanceManager.getDefaultInstance()
        if (instance == null) {
            Logger.print(1) { "$tag getSelfHandledInApps() : Instance not found" }
            // Same contract as the single-campaign lookup: with no default instance, the listener
            // gets null on the main thread instead of never being called.
            postOnMainThread { listener.onSelfHandledInAppsAvailable(null) }
            return
        }

        fetchSelfHandledInApps(instance, context, listener)
    }

    private fun fetchSelfHandledInApps(
        instance: SdkInstance,
        context: Context,
        listener: SelfHandledInAppsListener
    ) {
        // The logger of the resolved instance is used here, unlike Logger.print on the not-found
        // path, because an instance now exists.
        instance.logger.log { "$tag getSelfHandledInApps() : " }
        InAppSdkProvider.getControllerForInstance(instance).getSelfHandledInApps(context, listener)
    }

    /**
     * Used to fetch all self-handled in-app campaigns for a specific workspace.
     *
     * @param context Android context, can be either the application or the activity.
     * @param workspaceId ID of the workspace
     * @param listener Listener to be notified on fetch completion
     */
    fun getSelfHandledInAppsForApp(
        context: Context,
        workspaceId: String,
        listener: SelfHandledInAppsListener
    ) {
        val instance = SdkInstanceManager.getInstanceForAppId(workspaceId)
        if (instance == null) {
            Logger.print(1) { "$tag getSelfHandledInApps() : Instance not found" }
            // With no instance for workspaceId, the listener is still answered, on the main thread
            // and with null.
            postOnMainThread { listener.onSelfHandledInAppsAvailable(null) }
            return
        }

        fetchSelfHandledInApps(instance, context, listener)
    }

    /**
     * Used to get in-app campaigns that are in self-handled mode.
     * @param context: Android context which can be either the application or the activity.
     * @param listener: SelfHandledListener for getting callback once the self-handled campaign is retrieved.
     */
    fun getSelfHandledInAppDefault(context: Context, listener: SelfHandledListener) {
        val instance = SdkInstanceManager.getDefaultInstance()
        if (instance == null) {
            Logger.print(1) { "$tag getSelfHandledInApp() : Instance not found" }
            // The listener is answered with null on the main thread so a missing default instance
            // does not leave the caller waiting.
            postOnMainThread { listener.onSelfHandledAvailable(null) }
            return
        }

        getSelfHandledInAppInternal(instance, context, listener)
    }

    private fun getSelfHandledInAppInternal(
        instance: SdkInstance,
        context: Context,
        listener: SelfHandledListener
    ) {
        instance.logger.log { "$tag getSelfHandledInApp() : " }
        InAppSdkProvider.getControllerForInstance(instance).getSelfHandledInApp(context, listener)
    }

    /**
     * Passes the self-handled campaign to the in-app module for the default instance,
     * using -1 as the position.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     */
    fun showSelfHandledInAppData(context: Context, data: StringEvaluator) {
        // -1 is the position sent when the caller gives none. The same value is used in
        // showSelfHandledInAppForAppDefault.
        showSelfHandledInAppWithPosition(context, data, -1)
    }

    /**
     * Passes the self-handled campaign to the in-app module for the default instance.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     * @param position Position value passed along with the campaign.
     */
    fun showSelfHandledInAppWithPosition(
        context: Context,
        data: StringEvaluator,
        position: Int
    ) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            // With no default instance the call ends quietly, with no log and no callback. The
            // other default and app-id variants below behave the same way.
            return
        }
        dispatchSelfHandledInApp(context, sdkInstance, data, position)
    }

    /**
     * Passes the self-handled campaign to the in-app module for the given app id.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     * @param inAppPosition Position value passed along with the campaign.
     * @param appId ID of the app instance to be used.
     */
    fun showSelfHandledInAppForApp(
        context: Context,
        data: StringEvaluator,
        inAppPosition: Int,
        appId: String
    ) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        dispatchSelfHandledInApp(context, sdkInstance, data, inAppPosition)
    }

    /**
     * Passes the self-handled campaign to the in-app module for the given app id,
     * using -1 as the position.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     * @param appId ID of the app instance to be used.
     */
    fun showSelfHandledInAppForAppDefault(
        context: Context,
        data: StringEvaluator,
        appId: String
    ) {
        showSelfHandledInAppForApp(context, data, -1, appId)
    }

    private fun dispatchSelfHandledInApp(
        context: Context,
        instance: SdkInstance,
        data: StringEvaluator,
        position: Int
    ) {
        // When the module is disabled for this instance, the action is dropped without any log or
        // callback.
        if (isModuleEnabled(context, instance).not()) {
            return
        }
        // Only data.campaignData and the position go further. Callers that pass no position use
        // -1.
        onSelfHandledInAppAction(context, instance, data.campaignData, position)
    }

    /**
     * Marks the self-handled campaign as dismissed for the default instance.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     */
    fun dispatchSelfHandledInAppDefault(context: Context, data: StringEvaluator) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        dispatchSelfHandledInAppSafely(context, sdkInstance, data)
    }

    /**
     * Marks the self-handled campaign as dismissed for the given app id.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     * @param appId ID of the app instance to be used.
     */
    fun dispatchSelfHandledInAppForApp(context: Context, data: StringEvaluator, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        dispatchSelfHandledInAppSafely(context, sdkInstance, data)
    }

    private fun dispatchSelfHandledInAppSafely(
        context: Context,
        instance: SdkInstance,
        data: StringEvaluator
    ) {
        // Anything thrown while checking the module or reporting the dismissal is only logged. It
        // never reaches the caller of the public dismiss methods.
        try {
            // When the module is disabled for this instance, nothing is reported and no log is
            // written.
            if (isModuleEnabled(context, instance).not()) {
                return
            }
            onSelfHandledInAppDismissed(context, instance, data.campaignData)
        } catch (e: Exception) {
            instance.logger.log(1, e) { "$tag selfHandledDismissed() : " }
        }
    }

    /**
     * Reports the self-handled campaign to the in-app controller and tracks it as shown
     * for test in-apps, for the default instance.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     */
    fun dismissSelfHandledInAppDefault(context: Context, data: StringEvaluator) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        dismissSelfHandledInAppInternal(context, sdkInstance, data)
    }

    /**
     * Reports the self-handled campaign to the in-app controller and tracks it as shown
     * for test in-apps, for the given app id.
     * @param context Android context, can be either the application or the activity.
     * @param data The self-handled in-app data.
     * @param appId ID of the app instance to be used.
     */
    fun dismissSelfHandledInAppForApp(context: Context, data: StringEvaluator, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        dismissSelfHandledInAppInternal(context, sdkInstance, data)
    }

    private fun dismissSelfHandledInAppInternal(
        context: Context,
        instance: SdkInstance,
        data: StringEvaluator
    ) {
        // The enabled check comes first, so a disabled module neither notifies the controller nor
        // tracks the test event.
        if (isModuleEnabled(context, instance).not()) {
            return
        }
        // The controller is told first, then the test in-app event is tracked. Both use the same
        // campaign data, and the test event uses data.campaignData.campaignId.
        InAppSdkProvider.getControllerForInstance(instance).selfHandledShown(context, data)
        TestInAppEventHelper.trackInAppShownEvent2(instance, data.campaignData.campaignId)
    }

    /**
     * Registers an in-app state listener.
     * @param listener: The InAppStateListener object which is to be notified.
     * @see [InAppStateListener]
     */
    fun addInAppStateListenerDefault(listener: InAppStateListener?) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        addInAppStateListenerInternal(sdkInstance, listener)
    }

    /**
     * Registers an in-app state listener.
     * @param listener: The InAppStateListener object which is to be notified.
     * @see [InAppStateListener]
     */
    fun addInAppStateListenerForApp(appId: String, listener: InAppStateListener?) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        addInAppStateListenerInternal(sdkInstance, listener)
    }

    private fun addInAppStateListenerInternal(
        sdkInstance: SdkInstance,
        listener: InAppStateListener?
    ) {
        // A null listener is passed through to the cache as is. Registering through one app id
        // does not touch the listener of another.
        InAppSdkProvider.getCacheForInstance(sdkInstance).setInAppStateListener(listener)
    }

    /**
     * Sets the current in-app contexts.
     * @param contexts : The contexts to set.
     */
    fun setContextsDefault(contexts: Set<String>) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        setContextsInternal(sdkInstance, contexts)
    }

    /**
     * Sets the current in-app contexts.
     * @param contexts : The contexts to set.
     */
    fun setContextsForApp(contexts: Set<String>, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        setContextsInternal(sdkInstance, contexts)
    }

    private fun setContextsInternal(
        instance: SdkInstance,
        contexts: Set<String>
    ) {
        // The new contexts are applied before the event is built, so getContextProperties is read
        // after setContexts has returned.
        InAppSdkProvider.getControllerForInstance(instance).setContexts(contexts)

        TestInAppEventHelper.sendTestInAppEvent(
            instance,
            Event("CONTEXT_SET", contextsAsProperties = getContextProperties(instance))
        )
    }

    /**
     * The function can be used to register a listener for self-handled in-app.
     * @param listener: The SelfHandledListener object which is to be notified.
     * @see [SelfHandledListener]
     */
    fun setSelfHandledListenerDefault(listener: SelfHandledListener?) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        setSelfHandledListenerInternal(sdkInstance, listener)
    }

    /**
     * The function can be used to register a listener for self-handled in-app.
     * @param listener: The SelfHandledListener object which is to be notified.
     * @see [SelfHandledListener]
     */
    fun setSelfHandledListenerForApp(appId: String, listener: SelfHandledListener?) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        setSelfHandledListenerInternal(sdkInstance, listener)
    }

    private fun setSelfHandledListenerInternal(
        instance: SdkInstance,
        listener: SelfHandledListener?
    ) {
        instance.logger.log { "$tag setSelfHandledListener() : Setting self handled listener" }
        // A null listener is handed to the cache unchanged, just like a non-null one.
        InAppSdkProvider.getCacheForInstance(instance).setSelfHandledListener(listener)
    }

    /**
     * Enables the in-app module.
     */
    fun enableInAppSdk() {
        // This flag lives on the InAppEnabler singleton and takes no instance, so it is not tied
        // to any app id.
        InAppEnabler.getInstance().setEnabled(true)
    }

    /**
     * The function can be used to register a listener for all in-apps.
     * @param listener: The InAppListener object
     * @see [InAppListener]
     */
    fun addInAppListenerDefault(listener: InAppListener) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        addInAppListenerInternal(sdkInstance, listener)
    }

    /**
     * The function can be used to register a listener for all in-apps.
     * @param listener: The InAppListener object
     * @see [InAppListener]
     */
    fun addInAppListenerForApp(appId: String, listener: InAppListener) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        addInAppListenerInternal(sdkInstance, listener)
    }

    private fun addInAppListenerInternal(instance: SdkInstance, listener: InAppListener) {
        // Listeners are kept per instance, so a listener added through one app id is not seen by
        // another.
        InAppSdkProvider.getCacheForInstance(instance).inAppListeners.add(listener)
    }

    /**
     * The function can be used to remove a registered in-app listener
     * @param listener: The InAppListener object registered earlier
     * @see [InAppListener]
     */
    fun removeInAppListenerDefault(listener: InAppListener) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        removeInAppListenerInternal(sdkInstance, listener)
    }

    /**
     * The function can be used to remove a registered in-app listener
     * @param listener: The InAppListener object registered earlier
     * @see [InAppListener]
     */
    fun removeInAppListenerForApp(appId: String, listener: InAppListener) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        removeInAppListenerInternal(sdkInstance, listener)
    }

    private fun removeInAppListenerInternal(instance: SdkInstance, listener: InAppListener) {
        instance.logger.log { "$tag removeInAppListener() : Removing in-app listener: $listener" }
        // Removal uses the listener object itself, so it must be the same object given to
        // addInAppListenerDefault or addInAppListenerForApp for that instance.
        InAppSdkProvider.getCacheForInstance(instance).inAppListeners.remove(listener)
    }

    /**
     * The function is used to reset the current in-app context.
     **/
    fun resetDefaultInstance() {
        val sdkInstance = SdkInstanceManager.getDefaultInstance()
        if (sdkInstance == null) {
            return
        }
        resetContext(sdkInstance)
    }

    /**
     * The function is used to reset the current in-app context.
     **/
    fun resetInstanceForApp(appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
        if (sdkInstance == null) {
            return
        }
        resetContext(sdkInstance)
    }

    private fun resetContext(instance: SdkInstance) {
        // Resetting is setting an empty context set. The CONTEXT_RESET event is then built from
        // the properties read after that update.
        InAppSdkProvider.getControllerForInstance(instance).setContexts(emptySet())
        TestInAppEventHelper.sendTestInAppEvent(instance, Event("CONTEXT_RESET", contextsAsProperties = getContextProperties(instance)))
    }

    companion object {
        /**
         * Holds the one helper shared by every caller. It is created lazily by getInstance, and
         * the constructor is private.
         */
        private var instance: InAppHelper? = null

        @JvmStatic
        fun getInstance(): InAppHelper {
            // The first null check skips the lock once the helper exists. The second check, inside
            // the lock, stops two threads that both saw null from each building a separate helper.
            return instance ?: synchronized(InAppHelper::class.java) {
                instance ?: InAppHelper().also { instance = it }
            }
        }
    }
}
