/*
 * Process-wide cache shared by every SDK instance, with nudges grouped under the activity name
 * that O4_2.a.M() returns at the time of each call. Shown nudges are appended and removed per
 * activity, views are stored by campaign id only on TV devices, and getAllVisibleInAppForInstance
 * combines lastShownNudge with the current activity's list, keeping only entries whose instanceId
 * matches the caller.
 */
package app.cache

import android.content.Context
import android.view.View
import app.config.RenderConfig
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.isTelevision
import com.moengage.inapp.internal.O4_2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object InAppGlobalCache {

    private const val TAG = "InApp_9.5.0_InAppGlobalCache"

    var lastShownNudge: RenderConfig? = null

    val shownNudgesByActivity: ConcurrentHashMap<String, MutableList<RenderConfig>> = ConcurrentHashMap()

    val visibleCampaignViews: MutableMap<String, View> = Collections.synchronizedMap(mutableMapOf())

    /**
     * This appends to the current activity's list and leaves lastShownNudge untouched, so the same
     * config added twice appears twice.
     */
    fun addLastShownNudge(nudgeConfigMeta: RenderConfig) {
        val activityName = O4_2.a.M()
        Logger.print { "$TAG addLastShownNudge() : Added Last Shown Nudge to cache, Activity: $activityName , Nudge: $nudgeConfigMeta" }

        // The list is created as a synchronized list so that getAllVisibleInAppForInstance can
        // lock it while copying.
        val nudgeConfigMetaList = shownNudgesByActivity.getOrPut(
            activityName
        ) { Collections.synchronizedList(mutableListOf()) }

        nudgeConfigMetaList.add(nudgeConfigMeta)
    }

    fun removeLastShownNudge(nudgeConfigMeta: RenderConfig) {
        val activityName = O4_2.a.M()
        Logger.print { "$TAG removeLastShownNudge() : Removed Last Shown Nudge from cache, Activity: $activityName , Nudge: $nudgeConfigMeta" }

        val nudgeConfigMetaList = shownNudgesByActivity[activityName]
        // Only the first equal entry is removed, and a missing activity or config makes this a
        // no-op.
        nudgeConfigMetaList?.remove(nudgeConfigMeta)
    }

    fun cacheVisibleCampaignView(sdkInstance: SdkInstance, context: Context, campaignId: String, view: View) {
        sdkInstance.logger.log {
            "$TAG cacheVisibleCampaignViewInRequired() : "
        }
        // On devices that are not TVs, the view is not cached and the map stays as it was.
        if (!isTelevision(context)) {
            sdkInstance.logger.log {
                "$TAG cacheVisibleCampaignViewInRequired() : platform type is not tv"
            }
            return
        }
        visibleCampaignViews[campaignId] = view
    }

    fun getAllVisibleInAppForInstance(sdkInstance: SdkInstance): Map<String, RenderConfig> {
        sdkInstance.logger.log {
            "$TAG getAllVisibleInAppForInstance() : "
        }
        val nudgeMetaList = mutableMapOf<String, RenderConfig>()

        val cachedNudge = InAppGlobalCache.lastShownNudge
        if (cachedNudge != null && cachedNudge.instanceId == sdkInstance.instanceMeta.instanceId) {
            nudgeMetaList[cachedNudge.campaignId] = cachedNudge
        }

        val activityName = O4_2.a.M()
        val nudgeConfigMetaList = shownNudgesByActivity[activityName]

        // Copying under the list's own lock keeps the loop from iterating while the list changes,
        // and list entries overwrite lastShownNudge for the same campaign id; for example,
        // lastShownNudge a for instance X and a list [a, b for Y] give X the map {a to the list's
        // a}.
        nudgeConfigMetaList?.let { synchronized(it) { it.toList() } }?.forEach {
            if (it.instanceId == sdkInstance.instanceMeta.instanceId) {
                nudgeMetaList[it.campaignId] = it
            }
        }
        sdkInstance.logger.log {
            "$TAG getAllVisibleInAppForInstance() : visible campaigns $nudgeMetaList"
        }
        return nudgeMetaList
    }
}
