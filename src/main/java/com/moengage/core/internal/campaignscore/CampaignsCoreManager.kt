/*
 * Forwards campaign-core work (module info, intent handling, initialization, database migration)
 * to a handler created reflectively on first use. When the handler can't be created, every call
 * becomes a no-op and getModuleInfo returns an empty list, so callers need not check whether the
 * module is present.
 */
package com.moengage.core.internal.campaignscore

import android.content.Context
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.storage.database.DbAdapter

internal object CampaignsCoreManager {

    private const val TAG = "Core_CampaignsCoreManager"

    /**
     * Lazy runs the block once and caches a null result too, so a missing module is logged only on
     * first access.
     */
    private val handler: CampaignsCoreHandler? by lazy {
        try {
            val instance = CampaignsCoreHandlerImpl::class.java.newInstance()
            // as? yields null rather than throwing if the instance doesn't implement
            // CampaignsCoreHandler.
            return@lazy instance as? CampaignsCoreHandler
        } catch (e: Throwable) {
            Logger.print(3) { "$TAG loadHandler() : CampaignsCore module not found" }
            return@lazy null
        }
    }

    internal fun getModuleInfo(): List<ModuleInfo> {
        return handler?.getModuleInfo() ?: emptyList()
    }

    internal fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData) {
        sdkInstance.logger.log {
            "$TAG handleIntent() : "
        }
        handler?.handleIntent(context, sdkInstance, intentMetaData)
    }

    internal fun initialize(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log {
            "$TAG initialize() : "
        }
        handler?.initialize(context, sdkInstance)
    }

    internal fun migrateDatabase(sdkInstance: SdkInstance, previousDbAdapter: DbAdapter, currentDbAdapter: DbAdapter) {
        sdkInstance.logger.log {
            "$TAG migrateDatabase() : "
        }
        handler?.migrateDatabase(sdkInstance, previousDbAdapter, currentDbAdapter)
    }
}
