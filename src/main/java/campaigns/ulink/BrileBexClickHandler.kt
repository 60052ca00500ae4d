/*
 * Records taps on universal links and uploads them to a server, keeping one handler per SDK
 * instance in a companion map. An incoming intent becomes a background job that reads the moeq
 * query parameter from its URI, saves a click record through the repository and then starts a
 * sync. The sync job drains stored clicks in batches of 100, deleting each one the server accepts.
 * On the first failure it updates that click's retry metadata and schedules another sync 180 to
 * 300 seconds later on a lazily built single-thread scheduled executor. Going to the background
 * shuts that executor down and syncs at once; the job-starting entry points return early for any
 * non-default instance.
 */
package campaigns.ulink

import android.content.Context
import android.net.Uri
import campaigns.core.model.AppStateKt.isInBackground
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.getThreadFactoryForInstance
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.serializers.toJsonElement
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.getRequestId
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonArray
import repository.UniversalLinkClickRepository
import brilebex.BrileBexClickDebugMetaData
import brilebex.BrileBexClickMeta
import brilebex.BrileBexClickMetaData
import brilebex.BrileBexParams
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.ranges.random
import kotlin.collections.toMutableList

/**
 * Instances are created only through getInstance, so each instance id maps to one handler and one
 * retry executor.
 */
internal class BrileBexClickHandler private constructor(
    private val sdkInstance: SdkInstance
) {

    private val tag = "CAMPAIGNS_CORE_1.3.0_BrileBexClickHandler"

    /**
     * Stays null until the first scheduleRetry in the foreground; after onAppBackground shuts it
     * down, the next scheduleRetry sees isShutdown and builds a new one.
     */
    private var retryExecutor: ScheduledExecutorService? = null

    /**
     * Checks if the intent has required link and data for Universal Link processing
     *
     * and process further if those exist.
     */
    fun handleIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            // Only the default SDK instance may track universal link clicks, so other instances
            // drop the intent before any job is queued.
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag handleIntent(): universal link can be used only with the default instance" }
                return
            }
            // Parsing, storage and the follow-up sync run in a task handler job, so the caller
            // returns without waiting for disk or network.
            sdkInstance.taskHandler.submit(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_PROCESS_JOB_ID", false) {
                    processIntent(context, intentMetaData)
                }
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag handleIntent(): "
            }
        }
    }

    /**
     * Starts syncing pending click events
     */
    fun onAppBackground(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onAppBackground(): " }
            // The shut-down executor accepts no new retries, and scheduleRetry will not build
            // another while the app is in the background, so clicks left pending are sent by the
            // sync below rather than by a timer.
            retryExecutor?.shutdown()
            syncBrileBexClicks(context)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag onAppBackground(): "
            }
        }
    }

    /**
     * Extracts campaign info from uri
     *
     * @param uri redirection destination
     * @return information extracted from available query parameters
     */
    fun extractCampaignInfo(uri: Uri?): BrileBexParams? {
        sdkInstance.logger.log { "$tag getBrileBexParams(): " }
        // A missing URI, a missing parameter or a blank value all give null. For example,
        // "?moeq=abc" gives BrileBexParams("abc"), while "?moeq=%20" decodes to a single space and
        // gives null.
        return uri?.getQueryParameter("moeq")
            ?.takeIf { it.isNotBlank() }
            ?.let {
                sdkInstance.logger.log { "$tag getBrileBexParams(): param available, campaignInfo = $it" }
                BrileBexParams(it)
            } ?: run {
            sdkInstance.logger.log { "$tag getBrileBexParams(): required param not available returning null" }
            null
        }
    }

    /**
     * Syncs pending universal link click data to servers
     */
    fun syncBrileBexClicks(context: Context) {
        try {
            sdkInstance.logger.log { "$tag syncBrileBexClickData(): " }
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag syncBrileBexClickData(): universal link can be used only with the default instance" }
                return
            }
            sdkInstance.taskHandler.execute(
                Job("TAG_CAMPAIGNS_CORE_CLICK_TRACK_SYNC", true) {
                    syncBrileBexClicksSynchronously(context)
                }
            )
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag syncBrileBexClickData(): "
            }
        }
    }

    /**
     * Syncs pending universal link click data to servers
     */
    private fun syncBrileBexClicksSynchronously(context: Context) {
        try {
            sdkInstance.logger.log { "$tag syncBrileBexClicksSynchronously(): syncing pending click data " }
            val repository = UniversalLinkClickRepository.getInstance(
                sdkInstance, context
            )
            val appMeta = GlobalCache.getAppMeta(context)
            // Clicks are read 100 at a time so a large backlog is never loaded into memory at
            // once.
            var pendingData = repository.getClicks(100)

            // After each batch the repository is queried again. Accepted clicks have been deleted,
            // so the next read returns only what is still pending, and the loop ends when storage
            // is empty.
            while (pendingData.isNotEmpty()) {
                for (linkClick in pendingData) {
                    sdkInstance.logger.log { "$tag syncBrileBexClicksSynchronously(): ${linkClick.id} syncing" }
                    when (val response = repository.sendClick(
                        linkClick,
                        appMeta
                    )) {
                        is ResponseSuccess -> {
                            sdkInstance.logger.log { "$tag syncBrileBexClicksSynchronously(): ${linkClick.id} synced" }
                            repository.deleteClick(linkClick.id)
                        }
                        is ResponseFailure -> {
                            // The failed click keeps its stored row with updated retry metadata,
                            // and a delayed retry is scheduled before this sync stops.
                            onSyncFailure(context, linkClick, response.errorCode)
                            sdkInstance.logger.log(2) {
                                "$tag syncBrileBexClicksSynchronously(): ${linkClick.id} syncing failed,  skipping remaining click data"
                            }
                            // Returning ends the whole sync, so a server that keeps failing cannot
                            // make the loop re-read and resend the same click without pause.
                            return
                        }
                    }
                }
                pendingData = repository.getClicks(100)
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag syncBrileBexClicksSynchronously(): "
            }
        }
    }

    /**
     * Handles clean up and updating meta for failed clicks data
     *
     * @param context android application context
     * @param linkClick failed click
     * @param errorCode error code for failure
     */
    private fun onSyncFailure(context: Context, linkClick: BrileBexClickMeta, errorCode: Int) {
        sdkInstance.logger.log { "$tag onSyncFailure(): $linkClick failed with error code $errorCode" }
        val repository = UniversalLinkClickRepository.getInstance(
            sdkInstance, context
        )
        val debugMeta = linkClick.debugMeta
        // A click is given up on once it has failed 1000 times. A record with retryCount 1000 is
        // deleted instead of being updated and retried again.
        if ((debugMeta?.retryCount ?: 0) >= 1000) {
            sdkInstance.logger.log { "$tag onSyncFailure(): dropping ${linkClick.id}" }
            repository.deleteClick(linkClick.id)
            return
        }
        val updatedDebugMeta = updateDebugMeta(debugMeta, errorCode)

        sdkInstance.logger.log { "$tag onSyncFailure(): updated debug meta $updatedDebugMeta" }
        // copy keeps the click's id, so updateClick replaces the stored record rather than adding
        // a second one.
        val retryClick = linkClick.copy(debugMeta = updatedDebugMeta)
        repository.updateClick(retryClick)
        scheduleRetry(context)
    }

    /**
     * Updates debugMeta for failed push
     *
     * @param debugMeta existing debug meta
     * @param errorCode error code for failed request
     */
    fun updateDebugMeta(
        debugMeta: BrileBexClickDebugMetaData?,
        errorCode: Int
    ): BrileBexClickDebugMetaData {
        sdkInstance.logger.log { "$tag getUpdatedDebugMeta(): $debugMeta" }
        // A fresh click has no debug meta, so its count starts at 0. The first failure with code
        // 500 gives count 1 and markers [500].
        val retryCount = (debugMeta?.retryCount ?: 0)
        val markers = debugMeta?.retryReason?.toMutableList<JsonElement>() ?: mutableListOf()
        // Up to five markers are kept, and the oldest is removed whenever five are present, even
        // if the new code is already listed. With [500,502,503,504,429] and code 500, 500 is
        // removed first and then re-added at the end. With code 502 instead, 500 is removed and
        // nothing is added, so four markers remain.
        if (markers.size == 5) markers.removeAt(0)
        val errorCodeMarker = errorCode.toJsonElement()
        if (!markers.contains(errorCodeMarker)) markers.add(errorCode.toJsonElement())
        val markersArray = buildJsonArray {
            markers.forEach { add(it) }
        }
        return BrileBexClickDebugMetaData((retryCount + 1), markersArray)
    }

    /**
     * Schedules retry for syncing failed clicks
     *
     * @param context android application context
     */
    fun scheduleRetry(context: Context) {
        try {
            sdkInstance.logger.log { "$tag scheduleRetry(): " }
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                sdkInstance.logger.log { "$tag scheduleRetry(): universal link can be used only with the default instance" }
                return
            }
            if (isInBackground()) {
                sdkInstance.logger.log { "$tag scheduleRetry(): scheduling retry not required in background" }
                return
            }
            // The executor is built on first use, or rebuilt after onAppBackground has shut it
            // down.
            if (retryExecutor == null || retryExecutor?.isShutdown == true) {
                // single-threaded scheduled pool for the retry sync
                val executorType = ExecutorServiceType.SCHEDULED_POOL
                val threadFactory = getThreadFactoryForInstance(
                    "CampaignsCore-BrileBexClickRetrySync", sdkInstance
                )
                // executorType is fixed to SCHEDULED_POOL, so only the newScheduledThreadPool
                // branch runs, and the cast below depends on that.
                val executorService = when (executorType) {
                    ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                    ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                    ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
                }
                retryExecutor = executorService as ScheduledExecutorService
            }
            // The delay is drawn uniformly from 180 to 300 seconds inclusive, for example 245.
            val timeSeconds = (180L..300L).random()
            sdkInstance.logger.log { "$tag scheduleRetry(): scheduling retry sync after $timeSeconds seconds" }
            // The scheduled task does not sync on the executor thread; it calls
            // syncBrileBexClicks, which queues the sync as a task handler job and checks the
            // instance again.
            retryExecutor?.schedule({
                syncBrileBexClicks(context)
            }, timeSeconds, TimeUnit.SECONDS)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag scheduleRetry(): "
            }
        }
    }

    /**
     * Processes intent for Universal Link Click events
     */
    private fun processIntent(context: Context, intentMetaData: IntentMetaData) {
        try {
            sdkInstance.logger.log { "$tag processIntent():" }
            // When the user has opted out of data tracking, no click record is saved at all.
            if (UniversalLinkClickRepository.getInstance(sdkInstance, context).isDataTrackingOptedOut()) {
                sdkInstance.logger.log { "$tag processIntent(): data tracking disabled" }
                return
            }
            val campaignInfo = extractCampaignInfo(intentMetaData.intentUri)
            if (campaignInfo == null) {
                sdkInstance.logger.log { "$tag processIntent(): required param not available" }
                return
            }
            sdkInstance.logger.log { "$tag processIntent(): extracted params $campaignInfo" }
            val repository = UniversalLinkClickRepository.getInstance(
                sdkInstance, context
            )
            // A new click has no debug meta, so its retry count starts at 0, and it carries a
            // fresh request id.
            val linkClick = BrileBexClickMeta(
                campaignInfo = campaignInfo.campaignInfo,
                clickTimestamp = currentMillis(),
                debugMeta = null,
                metaData = BrileBexClickMetaData(getRequestId())
            )
            repository.saveClick(linkClick)
            // The click is stored before the sync starts, so a failed or interrupted upload leaves
            // it in storage for a later sync.
            syncBrileBexClicks(context)
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag processIntent(): "
            }
        }
    }

    companion object {

        /**
         * Keyed by instance id. ConcurrentHashMap allows the lock-free first lookup in
         * getInstance.
         */
        private val instances: MutableMap<String, BrileBexClickHandler> = ConcurrentHashMap()

        /**
         * Gets instance for handling universal links for given sdk instance
         *
         * @param sdkInstance instance of SDK
         * @return instance for given sdk instance
         */
        fun getInstance(sdkInstance: SdkInstance): BrileBexClickHandler {
            // The map is read without a lock first, then read again inside synchronized. If two
            // threads miss at the same time, the second one finds the handler the first stored and
            // does not create another.
            return instances[sdkInstance.instanceMeta.instanceId] ?: synchronized(instances) {
                instances[sdkInstance.instanceMeta.instanceId]
                    ?: BrileBexClickHandler(
                        sdkInstance
                    ).also {
                        instances[sdkInstance.instanceMeta.instanceId] = it
                    }
            }
        }

        /**
         * Later getInstance calls build new handlers, each with no retry executor until
         * scheduleRetry runs.
         */
        fun clearInstances() {
            instances.clear()
        }
    }
}
