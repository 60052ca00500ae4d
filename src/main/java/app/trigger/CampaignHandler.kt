package app.trigger

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.moengage.core.internal.data.events.transformEventAttributesForEvaluationPackage
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.trigger.evaluator.internal.work.CampaignEvaluationWorker

import java.util.concurrent.TimeUnit

import model.CampaignData
import model.CampaignEvaluationFailure
import model.CampaignFailureReason
import model.CampaignModule
import model.CampaignPathInfo
import model.EvaluationResult
import model.TriggerPoint

/**
 * Drives trigger evaluation for one module. Public entry points hand their work to
 * sdkInstance.taskHandler, and the private helpers run on that worker thread.
 */
internal class CampaignHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val module: CampaignModule
) {

    private val tag = "TriggerEvaluator_2.2.0_CampaignHandler"

    /**
     * Guards event evaluation only. Path creation, initialisation and deletion do not take it.
     */
    private val lock = Any()

    private val repository = CacheManagerRegistry.getCacheManager(sdkInstance)

    /**
     * Remove all campaigns which are not present in the current campaigns object
     *
     * @[currentCampaigns]: There is the local list of campaigns
     */

    private fun removeNonActiveCampaigns(currentCampaigns: List<String>) {
        sdkInstance.logger.log { "$tag removeNonActiveCampaign() : $currentCampaigns" }

        sdkInstance.taskHandler.submit(
            Job("TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH", false) {
                try {
                    val existingCampaigns = repository.getCampaignPaths(module)

                    val nonActiveCampaignPaths = mutableListOf<CampaignPathInfo>()
                    // Stale paths are collected first and deleted afterwards, so the scan never
                    // overlaps removeCampaignFromCache.
                    for ((campaignId, campaignPathInfo) in existingCampaigns) {
                        if (!currentCampaigns.contains(campaignId))
                            nonActiveCampaignPaths.add(campaignPathInfo)
                    }

                    sdkInstance.logger.log { "$tag removeNonActiveCampaign() : non-active campaigns $nonActiveCampaignPaths" }

                    for (campaignPathInfo in nonActiveCampaignPaths) {
                        deleteCampaignPath(campaignPathInfo)
                    }
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) { "$tag removeNonActiveCampaign() : " }
                }
            }
        )
    }

    /**
     * Reset the campaign path [campaignPathInfo] and cancel its scheduled work
     *
     * This function is called after successful evaluation of the campaign and
     * when the secondary path of the campaign has expired
     */
    @WorkerThread
    private fun resetCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag resetCampaignPath() : " }

        // Scheduled work is cancelled first, so a pending hasNot worker cannot evaluate this
        // campaign after its nodes are reset.
        CoreUtils.cancelWork(
            context,
            CampaignUtils.getWorkTag(sdkInstance, campaignPathInfo.campaignId)
        )

        // -1 marks the path as not started. It is the same value a newly built path gets.
        campaignPathInfo.startTime = -1
        CampaignPathUtils(sdkInstance).resetNodes(campaignPathInfo.path)

        CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)
            .updateCampaignPath(campaignPathInfo)

        sdkInstance.logger.log { "$tag resetCampaignPath() : path reset completed" }
    }

    /**
     * schedule the campaign for hasNot event processing at the time [duration]
     *
     * [campaignId]: This is the unique campaign id
     * [duration]: This is the duration after which the work will execute
     *
     * Add unique work to the work manager for a hasNot campaign,
     * replacing any work already scheduled for the campaign
     */

    private fun scheduleHasNotProcessing(campaignId: String, duration: Long) {
        sdkInstance.logger.log {
            "$tag scheduleHasNotProcessing() : campaignId = $campaignId, duration = $duration"
        }

        try {
            sdkInstance.logger.log { "$tag scheduleHasNotProcessing() : job scheduled for $campaignId" }

            // These values are the worker's input data. They let it find the campaign, its module
            // and the SDK instance after a delayed start.
            val data = Data.Builder()
                .putString("campaign_id", campaignId)
                .putString("campaign_module", module.toString())
                .putString("moe_app_id", sdkInstance.instanceMeta.instanceId)
                .build()

            val request = OneTimeWorkRequestBuilder<CampaignEvaluationWorker>()
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag(CampaignUtils.getWorkTag(sdkInstance, campaignId))
                .setInputData(data)
                .build()

            // The campaign id is the unique work name and REPLACE is the policy, so rescheduling a
            // campaign drops its pending request and restarts the delay from now. At most one
            // request per campaign is ever queued.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(campaignId, ExistingWorkPolicy.REPLACE, request)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag scheduleHasNotProcessing() : " }
        }
    }

    /**
     * This function process all the pending campaigns and events
     */

    private fun evaluatePendingEventsAndCampaigns() {
        sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : $module" }

        try {
            val pendingCampaigns = repository.getPendingCampaigns(module)
            // The loop walks a copy, so entries submitted or added while iterating do not affect
            // it.
            for ((campaignId, campaignTriggerPoint) in pendingCampaigns.toMap()) {
                sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : " + "processing $campaignId, $campaignTriggerPoint" }
                submitCampaignEvaluation(campaignId, campaignTriggerPoint)
            }

            val pendingEvents = repository.getPendingEvents(module)
            for (event in pendingEvents.toList()) {
                sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : processing $event" }
                submitEventEvaluation(event)
            }

            // The pending items are cleared after their jobs are submitted. Each job already holds
            // its campaign id or event, so clearing does not lose work that was handed off here.
            repository.removePendingCache(module)

            sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed" }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag evaluatePendingEventsAndCampaigns() : " }
        }
    }

    /**
     * The function parse the triggered event [processedEvent] and find the campaigns
     * which contain this event in their primary condition
     *
     * [event]: This is the last triggered event of the SDK
     * [processedEvent]: This is the triggered event prepared for evaluation
     */

    @WorkerThread
    private fun processEventForPrimaryCondition(
        event: Event,
        processedEvent: CampaignEvaluationFailure
    ): Pair<MutableMap<String, Event>, MutableMap<String, CampaignEvaluationFailure>> {
        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : " }

        val successEvents: MutableMap<String, Event> = mutableMapOf()

        val failureEvents: MutableMap<String, CampaignEvaluationFailure> = mutableMapOf()

        val campaignPathUtils =
            CampaignPathUtils(sdkInstance)

        // Only campaigns indexed under this event name in their primary condition are checked.
        val primaryCampaigns = repository.getCampaignsForPrimaryEvent(module, processedEvent.name)

        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : processing primary campaigns " }

        for (campaignId in primaryCampaigns) {
            sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaignId = $campaignId" }

            // A campaign id without a cached path is skipped.
            val campaignPathInfo = repository.getCampaignPath(module, campaignId) ?: continue

            val result = campaignPathUtils
                .evaluatePrimaryNodes(campaignPathInfo.path, processedEvent)

            // A failure mark and a node match are independent flags, so one campaign can be
            // reported as failed and still be processed below.
            if (result.second) {
                // path node marked as failure
                failureEvents[campaignId] = processedEvent
            }

            if (result.first) {
                sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : node marked" }

                // On success evaluateCampaign has already reset and saved the path, so the current
                // event is reported as-is. On any other result, unless the campaign was deleted as
                // expired, the path must still be advanced and saved by onPrimaryNodeMatched.
                if (evaluateCampaign(campaignPathInfo, TriggerPoint.EVENT_PERFORMED)) {
                    sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaign evaluation success" }
                    // primary node evaluation successful and complete
                    successEvents[campaignId] = event
                } else if (repository.getCampaignPath(module, campaignId) != null) {
                    sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaign evaluation failed" }
                    // primary node evaluation successful but not complete
                    // reset the path with outboundEdges
                    onPrimaryNodeMatched(campaignPathInfo, event, processedEvent)
                    // because campaignPathInfo is updated in the onPrimaryNodeMatch
                    // we are not going to update it in the end
                }
            }
        }

        return successEvents to failureEvents
    }

    /**
     * The function call after successful evaluation of primary node of the [campaignPathInfo]
     * Reset the edge nodes after the last node of the path
     *
     * If hasNot nodes are present in the path in [campaignPathInfo] then
     * will schedule the job and save the state of the campaign instance
     */

    @WorkerThread
    private fun onPrimaryNodeMatched(
        campaignPathInfo: CampaignPathInfo,
        event: Event,
        processedEvent: CampaignEvaluationFailure
    ) {
        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : " }

        val triggerEvaluator =
            CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)
        val campaignPathUtils =
            CampaignPathUtils(sdkInstance)

        // path is not complete, schedule the job if required and update the nodes
        // verify if path contain hasNot constraint then start the job

        campaignPathInfo.startTime = currentMillis()
        campaignPathInfo.event = event
        campaignPathUtils.updateNodes(campaignPathInfo.path, processedEvent)

        // path.last() throws on an empty list. Resetting the last node's outbound edges makes the
        // following nodes start fresh for this new start time.
        if (campaignPathInfo.path.isNotEmpty()) {
            campaignPathUtils.resetNodes(campaignPathInfo.path.last().outboundEdges)
        }

        if (campaignPathUtils.isHasNotExecuted(campaignPathInfo.path)) {
            sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : path contain hasNot executed event" }

            // The duration is used as an initial delay in milliseconds. For example, 3600000 runs
            // the worker about an hour after the primary match.
            scheduleHasNotProcessing(campaignPathInfo.campaignId, campaignPathInfo.duration)
        }

        // Update the modified campaign
        triggerEvaluator.updateCampaignPath(campaignPathInfo)

        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : primary node reset completed" }
    }

    /**
     * The function parse the triggered event [processedEvent] and find the campaigns
     * which contain this event in their secondary condition
     *
     * [processedEvent]: This is the triggered event prepared for evaluation
     */

    @WorkerThread
    private fun processEventForSecondaryCondition(
        processedEvent: CampaignEvaluationFailure
    ): Pair<MutableMap<String, Event>, MutableMap<String, CampaignEvaluationFailure>> {
        sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : " }

        val successEvents: MutableMap<String, Event> = mutableMapOf()

        val failureEvents: MutableMap<String, CampaignEvaluationFailure> = mutableMapOf()

        val campaignPathUtils =
            CampaignPathUtils(sdkInstance)

        // Only campaigns indexed under this event name in their secondary condition are checked.
        val secondaryCampaigns =
            repository.getCampaignsForSecondaryEvent(module, processedEvent.name)

        for (campaignId in secondaryCampaigns) {
            sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : campaignId = $campaignId" }

            val campaignPathInfo = repository.getCampaignPath(module, campaignId) ?: continue

            val result = campaignPathUtils
                .evaluateSecondaryNodes(campaignPathInfo.path, processedEvent)

            if (result.second) {
                // path node marked as failure
                failureEvents[campaignId] = processedEvent
            }

            if (result.first) {
                sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : secondary nodes marked" }

                if (evaluateCampaign(campaignPathInfo, TriggerPoint.EVENT_PERFORMED)) {
                    sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : campaign evaluation success" }
                    // path is complete, return to the success event for further process
                    val secondaryEvent = campaignPathInfo.event

                    // If no event was stored, success is not reported for this campaign even
                    // though its path was reset.
                    if (secondaryEvent != null) successEvents[campaignId] = secondaryEvent
                } else if (repository.getCampaignPath(module, campaignId) != null) {
                    sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : will save the path" }
                    // path is not complete, update the path in the storage
                    val triggerEvaluator =
                        CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)

                    // The path is saved only when it is incomplete. The success branch has already
                    // saved it through resetCampaignPath.
                    triggerEvaluator.updateCampaignPath(campaignPathInfo)
                }
            }
        }

        return successEvents to failureEvents
    }

    /**
     * The function delete campaign path from the storage and the cache
     *
     * [campaignPathInfo]: This is the campaign path to delete
     */

    @WorkerThread
    private fun deleteCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag deleteCampaignPath() : ${campaignPathInfo.campaignId} deleting data's" }

        // Work is cancelled before the cache and storage entries are removed, so no scheduled run
        // can find a half-deleted campaign.
        CoreUtils.cancelWork(
            context,
            CampaignUtils.getWorkTag(sdkInstance, campaignPathInfo.campaignId)
        )

        repository.removeCampaignFromCache(module, campaignPathInfo.campaignId)

        CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)
            .removeCampaignPath(campaignPathInfo.campaignId)
    }

    /**
     * The function evaluate the campaign associated with the [campaignPathInfo]
     *
     * [campaignPathInfo]: This is the campaign path to evaluate
     * [triggerPoint]: This is the trigger point at which the evaluation is started
     */

    @WorkerThread
    private fun evaluateCampaign(
        campaignPathInfo: CampaignPathInfo,
        triggerPoint: TriggerPoint
    ): Boolean {
        sdkInstance.logger.log {
            "$tag evaluateCampaignAndResetPathIfRequired() : $campaignPathInfo, $triggerPoint"
        }

        // Because this when is used as an expression, it must cover every EvaluationResult. Adding
        // a result forces a branch here.
        return when (TriggerEvaluator(sdkInstance).evaluateCampaign(triggerPoint, campaignPathInfo)) {
            EvaluationResult.SUCCESS -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : success" }
                resetCampaignPath(campaignPathInfo)
                true
            }

            EvaluationResult.CAMPAIGN_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : campaign expired" }

                // An expired campaign is removed entirely, its work, cache entry and stored path,
                // so it can never match again. A secondary-path expiry below only resets the path,
                // so the campaign can start over.
                deleteCampaignPath(campaignPathInfo)

                repository.notifyCampaignEvaluationFailed(
                    module,
                    CampaignFailureReason.CAMPAIGN_EXPIRED,
                    setOf(campaignPathInfo.campaignId)
                )

                false
            }

            EvaluationResult.SECONDARY_PATH_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path expired" }

                // After a reset the campaign keeps its stored path, so a later primary match can
                // start it again.
                resetCampaignPath(campaignPathInfo)

                repository.notifyCampaignEvaluationFailed(
                    module,
                    CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    setOf(campaignPathInfo.campaignId)
                )

                false
            }

            EvaluationResult.PATH_NOT_COMPLETED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path not completed" }

                false
            }
        }
    }

    /**
     * Evaluate the campaign [campaignId] and notify the success of the evaluation.
     * If the campaign paths are not available yet, the campaign is added to the pending list
     *
     * @param [triggerPoint]: This is the trigger point at which the evaluation
     * is started
     */

    fun evaluateHasNotExecutedCampaign(campaignId: String, triggerPoint: TriggerPoint) {
        try {
            sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : campaignId = $campaignId" }

            val isTriggerEvaluationAvailable = repository.isEvaluationPathAvailable(module)

            if (isTriggerEvaluationAvailable) {
                sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : processing campaign" }

                val campaignPathInfo = repository.getCampaignPath(module, campaignId)

                // A missing path short-circuits, so nothing is evaluated or reported for an
                // unknown campaign id.
                if (campaignPathInfo != null && evaluateCampaign(campaignPathInfo, triggerPoint)) {
                    sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : evaluation success" }

                    val successEvent = campaignPathInfo.event

                    // A successful evaluation with no stored event produces no notification. The
                    // path has still been reset.
                    if (successEvent != null) {
                        repository.notifyCampaignEvaluationSuccess(
                            module,
                            mapOf(campaignId to successEvent)
                        )
                    }
                }

                sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : evaluation completed" }
            } else {
                sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list" }

                // Until paths are available, the campaign is kept with its trigger point.
                // evaluatePendingEventsAndCampaigns replays it once paths are loaded or created.
                repository.addCampaignToPendingCampaigns(module, campaignId, triggerPoint)
            }
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag evaluateHasNotExecutedCampaign() : " }
        }
    }

    /**
     * Submit the job for the evaluation of the campaign [campaignId]
     *
     * @param [triggerPoint]: This is the trigger point at which the evaluation
     * is started
     */

    fun submitCampaignEvaluation(campaignId: String, triggerPoint: TriggerPoint) {
        sdkInstance.taskHandler.submit(
            Job("TAG_TRG_EVL_CAMPAIGN_EVALUATION", false) {
                evaluateHasNotExecutedCampaign(campaignId, triggerPoint)
            }
        )
    }

    /**
     * Submit the job to add the new campaigns to the list for evaluation
     *
     * @param [campaignsData]: The list of new campaigns to add for evaluate
     */

    fun submitCampaignPathCreation(campaignsData: List<CampaignData>) {
        sdkInstance.taskHandler.submit(
            Job("TAG_TRG_EVL_CAMPAIGN_PATH_CREATION", false) {
                try {
                    val triggerEvaluator =
                        CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)

                    val campaignIds = mutableListOf<String>()

                    for (campaignData in campaignsData) {
                        campaignData.run {
                            sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : campaignId = $campaignId, trigger = $trigger, expiryTime = $expiryTime" }

                            campaignIds.add(campaignId)

                            val campaignFromCache =
                                repository.getCampaignPath(module, campaignId)

                            // A campaign that is new gets a path built from its trigger and an
                            // unstarted start time. It is cached and then stored.
                            if (campaignFromCache == null) {
                                sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : campaign not available, will add to evaluation list" }

                                val path = CampaignPathUtils(sdkInstance).buildPath(trigger)

                                sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : path built $path" }

                                val campaignPath = CampaignPathInfo(
                                    module = module,
                                    campaignId = campaignId,
                                    expiryTime = expiryTime,
                                    path = path,
                                    startTime = -1L,
                                    triggerData = CampaignUtils.getTriggerData(trigger)
                                )

                                repository.addCacheForCampaignPath(campaignPath)

                                triggerEvaluator.updateCampaignPath(campaignPath)

                                sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : campaign added in evaluation list" }
                            } else {
                                // With an unchanged expiry, the cached path and its progress are
                                // left as they are. Only a changed expiry is written, and the
                                // stored nodes are kept.
                                if (campaignFromCache.expiryTime == expiryTime) {
                                    sdkInstance.logger.log { "$tag updateCampaignsForEvaluation(): $campaignId already available in cache, ignoring campaign" }
                                } else {
                                    sdkInstance.logger.log {
                                        "$tag updateCampaignsForEvaluation(): $campaignId already available in cache, will update the expiry time"
                                    }

                                    campaignFromCache.expiryTime = expiryTime

                                    // The node for this campaign Id is saved inside the storage
                                    // So, no need to create path again
                                    triggerEvaluator.updateCampaignExpiry(
                                        campaignFromCache.campaignId, campaignFromCache.expiryTime
                                    )
                                }
                            }
                        }
                    }

                    sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : all campaign added to list" }

                    // This runs as a separate job, after this one. Any stored path whose id is
                    // missing from campaignsData is deleted, so an empty list removes every
                    // existing path.
                    removeNonActiveCampaigns(campaignIds)
                    repository.updateEvaluationPathAvailableStatus(module, true)
                    // Replaying pending items only after paths are created and the flag is set
                    // lets queued events and campaigns find their paths.
                    evaluatePendingEventsAndCampaigns()
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) { "$tag updateCampaignsForEvaluation() : " }
                }
            }
        )
    }

    /**
     * Submit the job to evaluate the event [event]
     *
     * @param [event]: This is the event performed by the user
     */

    fun submitEventEvaluation(event: Event) {
        sdkInstance.taskHandler.submit(
            Job("TAG_TRG_EVL_EVENT_EVALUATION", false) {
                // Only event evaluation takes this lock, so two events never interleave their
                // primary and secondary passes or the path updates those passes save for the same
                // campaign.
                synchronized(lock) {
                    try {
                        sdkInstance.logger.log { "$tag onEventPerformed() : event = $event" }
                        val isTriggerEvaluationAvailable =
                            repository.isEvaluationPathAvailable(module)

                        if (isTriggerEvaluationAvailable) {
                            // Attributes are transformed and merged with app and platform metadata
                            // once, and the same processed event is shared by both passes.
                            val processedEvent = CampaignEvaluationFailure(
                                event.name,
                                CampaignUtils.buildEventAttributes(
                                    transformEventAttributesForEvaluationPackage(event.attributes),
                                    GlobalCache.getAppMeta(context),
                                    GlobalCache.getPlatformInfo(context)
                                )
                            )

                            sdkInstance.logger.log { "$tag onEventPerformed() : processing event $processedEvent" }
                            // The primary pass runs before the secondary pass. For a campaign that
                            // lists this event in both conditions, swapping the order changes
                            // which path state the secondary pass reads.
                            val primaryEvent =
                                processEventForPrimaryCondition(event, processedEvent)

                            val successPrimary = primaryEvent.first
                            val failurePrimary = primaryEvent.second

                            val secondaryEvent =
                                processEventForSecondaryCondition(processedEvent)

                            val successSecondary = secondaryEvent.first
                            val failureSecondary = secondaryEvent.second

                            val successInfo = mutableMapOf<String, Event>()
                            // Primary results go in first, so if one campaign id succeeds in both
                            // passes, the secondary entry overwrites the primary one. The same
                            // holds for failures below.
                            successInfo.putAll(successPrimary)
                            successInfo.putAll(successSecondary)

                            val failureInfo = mutableMapOf<String, CampaignEvaluationFailure>()
                            failureInfo.putAll(failurePrimary)
                            failureInfo.putAll(failureSecondary)

                            // Each notification is sent only when its map has at least one
                            // campaign.
                            if (successInfo.isNotEmpty()) {
                                sdkInstance.logger.log { "$tag onEventPerformed() : successfully evaluated campaign - $successInfo" }

                                repository.notifyCampaignEvaluationSuccess(module, successInfo)
                            }

                            if (failureInfo.isNotEmpty()) {
                                sdkInstance.logger.log { "$tag onEventPerformed() : Trigger Evaluation failed evaluated campaign - $failureInfo" }

                                repository.notifyTriggerEvaluationFailed(module, failureInfo)
                            }
                        } else {
                            sdkInstance.logger.log { "$tag onEventPerformed() : path not ready for evaluation, adding event to pending list" }

                            // Events that arrive before paths are available are queued and
                            // replayed by evaluatePendingEventsAndCampaigns.
                            repository.addEventToPendingEvents(module, event)
                        }

                        sdkInstance.logger.log { "$tag onEventPerformed() : $event evaluation completed" }
                    } catch (t: Throwable) {
                        sdkInstance.logger.log(1, t) { "$tag onEventPerformed() : " }
                    }
                }
            }
        )
    }

    /**
     * This is the initialisation flow of the module on the device
     *
     * This job loads the campaign paths from the storage into the cache, resets
     * the paths whose secondary path has expired and processes the pending items
     */

    fun submitModuleInitialisation() {
        sdkInstance.taskHandler.submit(
            Job("TAG_TRG_EVL_MODULE_INITIALISATION", false) {
                try {
                    sdkInstance.logger.log { "$tag onSdkInitialised() : $module" }

                    val campaigns =
                        CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)
                            .getCampaignPathInfos(module)

                    // reset the paths whose secondary path has expired

                    val triggerEvaluator =
                        TriggerEvaluator(sdkInstance)
                    val expiredCampaigns = mutableSetOf<String>()
                    for (campaign in campaigns) {
                        sdkInstance.logger.log { "$tag onSdkInitialised() : processing $campaign" }
                        val secondaryPathTimeOver =
                            triggerEvaluator.hasCampaignSecondaryPathExpired(campaign)

                        if (secondaryPathTimeOver) {
                            sdkInstance.logger.log { "$tag onSdkInitialised() : secondary path expired" }
                            expiredCampaigns.add(campaign.campaignId)

                            // An expired path is reset before it is cached, so the cache never
                            // holds an expired secondary path.
                            resetCampaignPath(campaign)
                        }

                        repository.addCacheForCampaignPath(campaign)
                    }

                    // The flag is set only after every path is in the cache. Events arriving
                    // earlier are queued instead of being evaluated against a partial cache.
                    repository.updateEvaluationPathAvailableStatus(module, true)

                    // Expired campaigns are reported once, as one set, after the loop.
                    if (expiredCampaigns.isNotEmpty()) {
                        repository.notifyCampaignEvaluationFailed(
                            module, CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED, expiredCampaigns
                        )
                    }

                    evaluatePendingEventsAndCampaigns()

                    sdkInstance.logger.log { "$tag onSdkInitialised() : initialisation setup for $module completed" }
                } catch (t: Throwable) {
                    sdkInstance.logger.log(1, t) { "$tag onSdkInitialised() : " }
                }
            }
        )
    }

    /**
     * Run the function if we have to delete all the campaigns from the current module
     */

    fun deleteAllCampaignPaths() {
        sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : " }

        sdkInstance.taskHandler.submitRunnable {
            try {
                sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job" }

                val storage = CacheManagerRegistry.getEvaluatorWrapper(context, sdkInstance)

                // Ids are read from storage before deleteCampaignPaths, because after deletion the
                // work tags to cancel could no longer be derived.
                val campaignIds = storage.getCampaignIds(module)
                for (campaignId in campaignIds) {
                    CoreUtils.cancelWork(context, CampaignUtils.getWorkTag(sdkInstance, campaignId))
                }

                storage.deleteCampaignPaths(module)

                repository.deleteCache(module)
                sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : campaigns deleted" }
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) { "$tag deleteAllCampaignPaths() : " }
            }
        }
    }
}
