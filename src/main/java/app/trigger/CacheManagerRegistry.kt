/*
 * Keeps one CampaignHandler, one TriggerEvaluatorInstance and one ModuleCacheManager per SDK
 * instance, keyed by the instance id, and builds each one the first time it is asked for. Every
 * getter first reads its ConcurrentHashMap without a lock. On a miss it locks that same map, reads
 * again, and only then builds and stores a new object, so concurrent first calls for one instance
 * share a single object. clearCaches empties all three maps, and the next getter call for an
 * instance builds fresh objects.
 */
package app.trigger

import android.content.Context

import java.util.concurrent.ConcurrentHashMap

import app.campaign.storage.CampaignPathRepositoryImpl
import app.trigger.instance.TriggerEvaluatorInstance
import app.trigger.model.CampaignModule

import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance

internal object CacheManagerRegistry {

    private val wrappers = ConcurrentHashMap<AppId, TriggerEvaluatorInstance>()

    private val moduleCacheManagers = ConcurrentHashMap<AppId, ModuleCacheManager>()

    private val moduleHandlers = ConcurrentHashMap<AppId, CampaignHandler>()

    /**
     * The map is keyed only by instance id, so module is used only when the handler is first
     * built. A later call with a different module gets the handler made for the first one.
     */
    fun getModuleHandler(context: Context, sdkInstance: SdkInstance, module: CampaignModule): CampaignHandler {
        return moduleHandlers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(moduleHandlers) {
                (moduleHandlers[sdkInstance.instanceMeta.instanceId]
                    ?: CampaignHandler(context, sdkInstance, module)).also {
                    moduleHandlers[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }

    /**
     * The evaluator is built with a CampaignPathRepositoryImpl over the core data accessor for
     * this context and instance. Context is read only on the first call for an instance.
     */
    fun getEvaluatorWrapper(context: Context, sdkInstance: SdkInstance): TriggerEvaluatorInstance {
        return wrappers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(wrappers) {
                (wrappers[sdkInstance.instanceMeta.instanceId] ?: TriggerEvaluatorInstance(
                        sdkInstance,
                        CampaignPathRepositoryImpl(
                            context,
                            CoreInternalHelper.getDataAccessor(context, sdkInstance),
                            sdkInstance
                        )
                    )).also {
                    wrappers[sdkInstance.instanceMeta.instanceId] = it
                }
            }
    }

    fun getCacheManager(sdkInstance: SdkInstance): ModuleCacheManager {
        return moduleCacheManagers[sdkInstance.instanceMeta.instanceId]
            ?: synchronized(moduleCacheManagers) {
                (moduleCacheManagers[sdkInstance.instanceMeta.instanceId]
                    ?: ModuleCacheManager(sdkInstance)).also {
                    moduleCacheManagers[sdkInstance.instanceMeta.instanceId] = it
                }
            }

    }

    fun clearCaches() {
        // Each clear runs under the same lock as the matching getter's create step, so a clear
        // cannot land between that getter's re-check and its put. Objects already handed out stay
        // in their callers' hands.
        synchronized(wrappers) { wrappers.clear() }
        synchronized(moduleCacheManagers) { moduleCacheManagers.clear() }
        synchronized(moduleHandlers) { moduleHandlers.clear() }
    }
}
