/*
 * Gives the rest of the SDK one set of calls for trigger evaluation, each forwarding to an object
 * taken from CacheManagerRegistry for the given SDK instance. Module registration goes to the
 * instance's ModuleCacheManager, and payload reads go to its TriggerEvaluatorInstance.
 * Initialisation, event, pending-evaluation and campaign-update calls go to its CampaignHandler.
 * Database migration is the exception: it builds a new DatabaseMigrationHandler on each call
 * instead of using the registry.
 */
package app.trigger

import android.content.Context
import androidx.annotation.o0_2

import app.campaign.storage.DatabaseMigrationHandler
import app.trigger.model.CampaignData
import app.trigger.model.CampaignEvaluationListener
import app.trigger.model.CampaignModule
import app.trigger.model.TriggerPoint

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

import org.json.JSONObject

internal object TriggerEvaluatorFacade {

    fun addModuleForCampaignEvaluation(
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignEvaluationListener: CampaignEvaluationListener
    ) {
        CacheManagerRegistry.getCacheManager(sdkInstance)
            .addModuleForCampaignEvaluation(module, campaignEvaluationListener)
    }

    /**
     * Initialising here means clearing, because deleteAllCampaignPaths is the only call made on
     * the handler.
     */
    fun initialiseModule(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        CacheManagerRegistry.getModuleHandler(context, sdkInstance, module)
            .deleteAllCampaignPaths()
    }

    fun evaluateCampaign(
        context: Context,
        sdkInstance: SdkInstance,
        campaignId: String,
        moduleName: String,
        evaluationTriggerPoint: TriggerPoint
    ) {
        // valueOf needs the exact, case-sensitive constant name, and any other string throws
        // IllegalArgumentException before the handler is reached.
        CacheManagerRegistry.getModuleHandler(context, sdkInstance, CampaignModule.valueOf(moduleName))
            .evaluateHasNotExecutedCampaign(
                campaignId,
                evaluationTriggerPoint
            )
    }

    fun getCampaignPayload(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignId: String
    ): JSONObject? {
        val wrapper = CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)
        // The wrapper takes campaignId before module, the reverse of this method's parameters, and
        // a null result comes straight from it.
        return wrapper.getCampaignPath(campaignId, module)
    }

    @o0_2
    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        DatabaseMigrationHandler(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrateTriggeredCampaignPaths()
    }

    fun onEventTracked(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        event: Event
    ) {
        // Handlers are keyed by instance only, so the module passed in matters only if no handler
        // exists yet for this SDK instance.
        CacheManagerRegistry.getModuleHandler(context, sdkInstance, module)
            .submitEventEvaluation(event)
    }

    fun evaluatePendingCampaigns(context: Context, sdkInstance: SdkInstance, module: CampaignModule) {
        CacheManagerRegistry.getModuleHandler(context, sdkInstance, module)
            .submitModuleInitialisation()
    }

    fun updateCampaigns(
        context: Context,
        sdkInstance: SdkInstance,
        module: CampaignModule,
        campaignsData: List<CampaignData>
    ) {
        // The campaign list is submitted to the handler as given, with no filtering here.
        CacheManagerRegistry.getModuleHandler(context, sdkInstance, module)
            .submitCampaignPathCreation(campaignsData)
    }
}
