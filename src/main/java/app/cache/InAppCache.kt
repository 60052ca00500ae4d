/*
 * Keeps one SDK instance's in-app state in memory: campaign lists rebuilt from an InAppRepository,
 * the current campaign and session, screen data, and synchronized collections that track nudge
 * campaign ids, visible nudges per activity, queued nudge positions and test events. updateCache
 * replaces every campaign list in one pass and calls updateCampaignState last, so primaryCampaign
 * is derived from whatever campaignState held before the call. The add, remove and clear helpers
 * only change the collections and read nothing back.
 */
package app.cache

import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.A0_2
import com.moengage.inapp.internal.S6_2
import com.moengage.inapp.internal.s5
import campaign.CampaignModel
import testinapp.ClientEvent
import testinapp.TestCampaignInfo
import model.InAppCampaign
import model.InAppNudge
import model.InAppSession
import model.InAppView
import position.InAppPosition
import java.lang.ref.WeakReference
import java.util.Collections

internal class InAppCache(
    private val sdkInstance: SdkInstance
) {

    private val logTag = "InApp_9.5.0_InAppCache"

    var isDisplayPending = false

    var currentCampaign: InAppCampaign? = null

    var currentSession: InAppSession? = null

    /**
     * The setter is private, so updateScreenData is the only way to replace this from outside the
     * class.
     */
    var screenData: s5? = null
        private set

    var campaignState: TestCampaignInfo? = null

    var primaryCampaign: CampaignModel? = null

    /**
     * These campaign lists stay empty until updateCache runs, and each one is replaced by a new
     * list rather than changed in place.
     */
    var initialCampaigns: List<CampaignModel> = emptyList()
        private set

    var pendingCampaigns: List<CampaignModel> = emptyList()
        private set

    var expiredCampaigns: List<CampaignModel> = emptyList()
        private set

    var completedCampaigns: List<CampaignModel> = emptyList()
        private set

    val inAppEvents: MutableList<InAppView> = mutableListOf()

    var campaignIds: Set<String> = emptySet()

    /**
     * This is held weakly, so get() returns null before anything is stored or once the campaign
     * has been garbage-collected.
     */
    var cachedCampaignRef: WeakReference<InAppCampaign> = WeakReference(null)

    var campaignsById: Map<String, A0_2> = Collections.synchronizedMap(mutableMapOf())

    var campaignsByPosition: Map<InAppPosition, List<CampaignModel>> = Collections.synchronizedMap(emptyMap())
        private set

    /**
     * The inner sets are created by addVisibleNudge and stay in the map even after
     * removeVisibleNonIntrusiveNudge empties them.
     */
    val visibleNudgesByActivity: MutableMap<String, MutableSet<String>> =
        Collections.synchronizedMap(mutableMapOf()) // Activity : Set<CampaignId>

    val nudgeCampaignIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    val pendingNudgeCalls: MutableList<InAppPosition> = Collections.synchronizedList(mutableListOf())

    val testInAppEvents: MutableList<ClientEvent?> = Collections.synchronizedList(ArrayList())

    var cachedNudgeRef: WeakReference<InAppNudge> = WeakReference(null)

    fun updateCache(repository: InAppRepository) {
        sdkInstance.logger.log { "$logTag updateCache(): " }
        val mapper = CampaignJsonMapper()

        initialCampaigns = mapper.entitiesToCampaigns(repository.getInitialCampaigns())

        pendingCampaigns = mapper.entitiesToCampaigns(repository.getPendingCampaigns())

        campaignsByPosition = S6_2.j0(mapper.entitiesToCampaigns(repository.getPositionCampaigns()))

        // This uses the campaignState from before this call, because updateCampaignState only runs
        // at the end of updateCache.
        primaryCampaign = S6_2.c0(repository, campaignState, mapper)

        expiredCampaigns = mapper.entitiesToCampaigns(repository.getExpiredCampaigns())

        completedCampaigns = mapper.entitiesToCampaigns(repository.getCompletedCampaigns())

        // After this runs, campaignState matches the repository, but primaryCampaign still
        // reflects the older state until the next updateCache.
        updateCampaignState(repository)
    }

    fun updateScreenData(screenData: s5) {
        this.screenData = screenData
    }

    fun updateCampaignState(inAppRepository: InAppRepository) {
        campaignState = S6_2.f0(inAppRepository)
    }

    fun resetCampaignState(campaignState: TestCampaignInfo?) {
        this.campaignState = campaignState
    }

    fun addNudgeCampaignId(campaignId: String) {
        nudgeCampaignIds.add(campaignId)
    }

    fun addTestInAppEvent(testInAppEvent: ClientEvent) {
        testInAppEvents.add(testInAppEvent)
    }

    fun addPendingNudgeCall(position: InAppPosition) {
        pendingNudgeCalls.add(position)
    }

    fun addVisibleNudge(campaignId: String, currentActivityName: String) {
        // The first nudge for an activity creates its set and later ones join it; adding a
        // campaign id that is already present leaves the set unchanged.
        if (visibleNudgesByActivity.containsKey(currentActivityName)) {
            visibleNudgesByActivity[currentActivityName]?.add(campaignId)
        } else {
            visibleNudgesByActivity[currentActivityName] = mutableSetOf(campaignId)
        }
    }

    fun clearPendingNudgeCalls() {
        pendingNudgeCalls.clear()
    }

    fun clearTestInAppEvents() {
        testInAppEvents.clear()
    }

    fun removeNudgeCampaignId(campaignId: String) {
        nudgeCampaignIds.remove(campaignId)
    }

    fun removeVisibleNonIntrusiveNudge(campaignId: String, activityName: String) {
        sdkInstance.logger.log {
            "$logTag removeVisibleNonIntrusiveNudge() : currentActivity: $activityName, campaignId: $campaignId"
        }
        // Nothing happens when the activity has no entry or the campaign id is not in its set.
        visibleNudgesByActivity[activityName]?.remove(campaignId)
    }
}
