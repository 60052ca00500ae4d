/*
 * Connects campaigns-core to the SDK. It sends incoming intents to the click handler for the given
 * SDK instance and runs a database migration from the previous adapter to the current one. It also
 * reports this module's info. For the default instance only, `initialize` registers a single
 * observer for user, app and SDK-tracking state changes.
 */
package com.moengage.campaigns.core.internal

import android.content.Context
import androidx.annotation.Keep
import app.campaigns.observer.CampaignsCoreStateObserver
import campaigns.ulink.BrileBexClickHandler
import com.moengage.core.internal.campaignscore.CampaignsCoreHandler
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.storage.database.DbAdapter
import brilebex.storage.BrileBexMigrationHelper

@Keep
internal class CampaignsCoreHandlerImpl : CampaignsCoreHandler {
    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreHandlerImpl"

    override fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData) {
        BrileBexClickHandler.get(sdkInstance).handleIntent(context, intentMetaData)
    }

    override fun initialize(
        context: Context,
        sdkInstance: SdkInstance
    ) {
        try {
            // Non-default instances return here, so they never get the state observer.
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                return
            }

            // One observer instance is shared across all three notifier registrations below.
            val coreStateObserver = CampaignsCoreStateObserver(context, sdkInstance)
            Notifier.addUserStateObserver(sdkInstance, coreStateObserver)
            Notifier.addAppStateObserver(sdkInstance, coreStateObserver)
            Notifier.addSdkTrackingStateObserver(sdkInstance, coreStateObserver)
        } catch (e: Throwable) {
            // Any throwable is logged at level 1 instead of propagating; registrations made before
            // the failure remain in place.
            sdkInstance.logger.log(1, e) { "$tag initialize(): " }
        }
    }

    override fun migrateDatabase(sdkInstance: SdkInstance, previousDbAdapter: DbAdapter, currentDbAdapter: DbAdapter) {
        val migrationHelper = BrileBexMigrationHelper(sdkInstance, previousDbAdapter, currentDbAdapter)
        migrationHelper.migrate()
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("campaigns-core", "1.3.0", true))
    }
}
