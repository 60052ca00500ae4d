/*
 * Keeps one FcmController and one guarded push-token repository per SDK instance id, created on
 * first request and reused after that. Both getters first read the map without locking, then
 * re-check and insert inside a lock on the registry class, so concurrent first calls for the same
 * id end up sharing one object. Entries are never removed here.
 */
package app.firebase.token

import android.content.Context
import app.push.token.CorePushTokenRepository
import app.push.token.GuardedPushTokenRepository
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

object FcmControllerRegistry {
    private val handlersByInstanceId: MutableMap<String, FcmController> = LinkedHashMap()
    private val storagesByInstanceId: MutableMap<String, GuardedPushTokenRepository> = LinkedHashMap()

    fun getFcmController(sdkInstance: SdkInstance): FcmController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val existing = handlersByInstanceId[instanceId]
        if (existing != null) {
            return existing
        }
        return synchronized(FcmControllerRegistry::class.java) {
            handlersByInstanceId[instanceId] ?: FcmController(sdkInstance).also {
                handlersByInstanceId[instanceId] = it
            }
        }
    }

    fun getStorage(context: Context, sdkInstance: SdkInstance): GuardedPushTokenRepository {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val existing = storagesByInstanceId[instanceId]
        if (existing != null) {
            return existing
        }
        return synchronized(FcmControllerRegistry::class.java) {
            // On a miss, the new repository wraps a CorePushTokenRepository built from the
            // application context taken from the passed context, not from the passed context
            // itself.
            storagesByInstanceId[instanceId]
                ?: GuardedPushTokenRepository(
                    CorePushTokenRepository(
                        CoreUtils.getApplicationContext(context),
                        sdkInstance
                    )
                ).also {
                    storagesByInstanceId[instanceId] = it
                }
        }
    }
}
