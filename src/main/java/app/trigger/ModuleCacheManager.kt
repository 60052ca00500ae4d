/*
 * Holds the cached campaign-evaluation state of each CampaignModule for one SDK instance: campaign
 * paths, event-to-campaign indexes, pending campaigns and events, a path-available flag and the
 * listener told of results. A module must first be registered with addModuleForCampaignEvaluation.
 * Every other method looks up its ModuleState and throws ModuleNotInitialisedException when the
 * module has no entry. Mutating methods change the ModuleState in place, and the notify methods
 * pass results on to the listener registered for the module. CacheManagerRegistry hands out one
 * instance of this class per SDK instance.
 */
package app.trigger

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException

import app.trigger.model.CampaignEvaluationFailure
import app.trigger.model.CampaignEvaluationListener
import app.trigger.model.CampaignFailureReason
import app.trigger.model.CampaignModule
import app.trigger.model.CampaignPathInfo
import app.trigger.model.TriggerPoint

internal class ModuleCacheManager(private val sdkInstance: SdkInstance) {

    /**
     * Prefix put on every log line written by this class.
     */
    private val tag = "TriggerEvaluator_2.2.0_ModuleCacheManager"

    // cached state and evaluation listener of each module
    private val moduleStates = mutableMapOf<CampaignModule, ModuleState>()

    /**
     * Registering a module that is already present replaces its ModuleState with a new one built
     * from the given listener. Anything cached in the old state is no longer reachable through
     * this class.
     */
    fun addModuleForCampaignEvaluation(
        module: CampaignModule,
        campaignEvaluationListener: CampaignEvaluationListener
    ) {
        sdkInstance.logger.log {
            "$tag addModuleForCampaignEvaluation() : module = $module"
        }
        moduleStates[module] = ModuleState(sdkInstance, campaignEvaluationListener)
    }

    @Throws(ModuleNotInitialisedException::class)
    fun addCacheForCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log {
            "$tag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}"
        }
        // The path is filed under the module carried inside campaignPathInfo, since there is no
        // separate module argument.
        val moduleState = moduleStates[campaignPathInfo.module] ?: throw ModuleNotInitialisedException()
        moduleState.addCampaignPathInfo(campaignPathInfo)
    }

    @Throws(ModuleNotInitialisedException::class)
    fun addCampaignToPendingCampaigns(
        module: CampaignModule,
        campaignId: String,
        triggerPoint: TriggerPoint
    ) {
        sdkInstance.logger.log {
            "$tag addCampaignToPendingCampaigns() : module = $module, campaignId = $campaignId, " +
                    "triggerPoint = $triggerPoint"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // This is a map assignment, so re-adding a campaign id replaces its earlier trigger point
        // instead of holding it twice.
        moduleState.pendingCampaigns[campaignId] = triggerPoint
    }

    @Throws(ModuleNotInitialisedException::class)
    fun addEventToPendingEvents(module: CampaignModule, event: Event) {
        sdkInstance.logger.log {
            "$tag addEventToPendingEvents() : module = $module, event = $event"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // pendingEvents is a set, so an event equal to one already held is not added again.
        moduleState.pendingEvents.add(event)
    }

    @Throws(ModuleNotInitialisedException::class)
    fun deleteCache(module: CampaignModule) {
        sdkInstance.logger.log {
            "$tag deleteCache() : module = $module"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // Empties every collection and clears the path flag but keeps the ModuleState and its
        // listener. The module stays registered, and later calls for it do not throw.
        moduleState.run {
            primaryEventsToCampaignIdMap.clear()
            secondaryEventsToPrimaryEvent.clear()
            campaignPaths.clear()
            pendingCampaigns.clear()
            pendingEvents.clear()
            isEvaluationPathAvailable = false
        }
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getCampaignsForPrimaryEvent(
        module: CampaignModule,
        eventName: EventName
    ): Set<CampaignId> {
        sdkInstance.logger.log {
            "$tag getCampaignsForPrimaryEvent() : module = $module, event = $eventName"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // An event name with no entry yields an empty set rather than an exception. Only a missing
        // module throws.
        return moduleState.primaryEventsToCampaignIdMap[eventName] ?: setOf()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getCampaignsForSecondaryEvent(
        module: CampaignModule,
        eventName: EventName
    ): Set<CampaignId> {
        sdkInstance.logger.log {
            "$tag getCampaignsForSecondaryEvent() : module = $module, event = $eventName"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // Looks up the secondaryEventsToPrimaryEvent index. As with primary events, an unknown
        // event name gives an empty set.
        return moduleState.secondaryEventsToPrimaryEvent[eventName] ?: setOf()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getCampaignPaths(module: CampaignModule): Map<CampaignId, CampaignPathInfo> {
        sdkInstance.logger.log {
            "$tag getCampaignPath() : module = $module"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        return moduleState.campaignPaths
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getCampaignPath(module: CampaignModule, campaignId: CampaignId): CampaignPathInfo? {
        sdkInstance.logger.log {
            "$tag getCampaignPath() : module = $module, campaignId = $campaignId"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // Returns null when the module is registered but holds no path for campaignId.
        return moduleState.run { campaignPaths[campaignId] }
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getPendingCampaigns(module: CampaignModule): MutableMap<CampaignId, TriggerPoint> {
        sdkInstance.logger.log {
            "$tag getPendingCampaigns() : module = $module"
        }
        // Here and in the getters below, the elvis throw fires when the safe-call chain yields
        // null, which is what happens when the module has no entry.
        return moduleStates[module]?.pendingCampaigns ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun getPendingEvents(module: CampaignModule): MutableSet<Event> {
        sdkInstance.logger.log {
            "$tag getPendingEvents() :"
        }
        return moduleStates[module]?.pendingEvents ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun isEvaluationPathAvailable(module: CampaignModule): Boolean {
        sdkInstance.logger.log {
            "$tag isEvaluationPathAvailable() : module = $module"
        }
        return moduleStates[module]?.isEvaluationPathAvailable ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun notifyCampaignEvaluationFailed(
        module: CampaignModule,
        failureReason: CampaignFailureReason,
        campaignIds: Set<CampaignId>
    ) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationFailed() : module = $module, failureReason = " +
                    "$failureReason, campaignIds = $campaignIds"
        }
        // The throw follows from the whole safe-call chain yielding null. An unregistered module
        // is one such case, and then no listener is called.
        moduleStates[module]?.evaluationListener?.onEvaluationFailure(failureReason, campaignIds)
            ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun notifyCampaignEvaluationSuccess(
        module: CampaignModule,
        campaignIds: Map<CampaignId, Event>
    ) {
        sdkInstance.logger.log {
            "$tag notifyCampaignEvaluationSuccess() : module = $module, campaignIds = " +
                    "$campaignIds"
        }
        // The map reaches onEvaluationSuccess unchanged. No notification touches the cached paths
        // or pending items.
        moduleStates[module]?.evaluationListener?.onEvaluationSuccess(campaignIds)
            ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun notifyTriggerEvaluationFailed(
        module: CampaignModule,
        campaignIds: Map<CampaignId, CampaignEvaluationFailure>
    ) {
        sdkInstance.logger.log {
            "$tag notifyTriggerEvaluationFailed() : module = $module, campaignIds = $campaignIds"
        }
        // Per-campaign failure details go to onTriggerEvaluationFailure, a separate callback from
        // onEvaluationFailure, which takes one reason for a whole set of ids.
        moduleStates[module]?.evaluationListener?.onTriggerEvaluationFailure(campaignIds)
            ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun removeCampaignFromCache(module: CampaignModule, campaignId: CampaignId) {
        sdkInstance.logger.log {
            "$tag removeCampaignFromCache() : module = $module, campaignId = $campaignId"
        }
        // Removal is delegated to ModuleState.removeCampaignPaths. As with the notify methods, the
        // exception comes from the chain yielding null, as it does for an unregistered module.
        moduleStates[module]?.removeCampaignPaths(campaignId) ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun removePendingCache(module: CampaignModule) {
        sdkInstance.logger.log {
            "$tag removePendingCache() : module = $module"
        }
        // Only pending campaigns and events are dropped, while paths, indexes and the path flag
        // survive, unlike in deleteCache. The run block ends in a call returning Unit, so the
        // throw fires only for an unregistered module.
        moduleStates[module]?.run {
            pendingCampaigns.clear()
            pendingEvents.clear()
        } ?: throw ModuleNotInitialisedException()
    }

    @Throws(ModuleNotInitialisedException::class)
    fun updateEvaluationPathAvailableStatus(module: CampaignModule, isPathAvailable: Boolean) {
        sdkInstance.logger.log {
            "$tag updateEvaluationPathAvailableStatus() : module = $module, isPathAvailable = $isPathAvailable"
        }
        val moduleState = moduleStates[module] ?: throw ModuleNotInitialisedException()
        // Within this class, only this setter and deleteCache change the flag that
        // isEvaluationPathAvailable reports.
        moduleState.isEvaluationPathAvailable = isPathAvailable
    }
}
