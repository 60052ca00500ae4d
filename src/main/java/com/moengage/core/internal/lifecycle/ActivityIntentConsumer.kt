/*
 * Receives activity intents as an androidx Consumer and hands each one to a background job on the
 * SDK instance's task handler. That job wraps the intent's data URI and extras into IntentMetaData
 * and passes them to CampaignsCoreManager.handleIntent.
 */
package com.moengage.core.internal.lifecycle

import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer
import com.moengage.core.internal.campaignscore.CampaignsCoreManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData

internal class ActivityIntentConsumer(
    private val sdkInstance: SdkInstance,
    private val context: Context
) : Consumer<Intent> {

    private val tag = "Core_ActivityIntentConsumer"

    fun handleIntent(intent: Intent) {
        sdkInstance.logger.log { "$tag handleIntent() : " }
        // The work runs off the caller's thread, and any failure inside the job is logged at level
        // 1 rather than thrown.
        sdkInstance.taskHandler.submit(Job("HANDLE_ACTIVITY_INTENT", false) {
            try {
                val meta = IntentMetaData(intent.data, intent.extras)
                CampaignsCoreManager.handleIntent(context,sdkInstance,meta)
            } catch (e: Throwable) {
                sdkInstance.logger.log(1, e) { "$tag handleIntent() : " }
            }
        })
    }

    /**
     * Failures from logging or submitting the job are caught here, so an error never reaches the
     * caller.
     */
    override fun accept(value: Intent) {
        try {
            sdkInstance.logger.log { "$tag accept() : " }
            handleIntent(value)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag handleIntent() : " }
        }
    }
}
