/*
 * Keeps the stored map of user identifiers for one SDK instance and reacts when it changes. Input
 * from identifyUser, onUserAttributeTracked and onAliasTracked is cleaned and compared with the
 * map held by the instance repository. When the map changes, pending reports are batched before
 * the new map is written, so data already collected stays tied to the old identifiers. After that
 * come the previous-identity record, the uid copy kept as the attribute unique id, the notifier
 * callback and an async batch-and-sync. Exceptions in the storage paths are caught and logged
 * rather than thrown.
 */
package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.BACKEND_NAME_MAPPER
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isDataTrackingEnabled
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.repository.CoreRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class UserIdentityHandler(
    private val sdkInstance: SdkInstance
) {

    private val tag = "Core_UserIdentityHandler"

    /**
     * Ends early when data tracking is off for this instance; otherwise the whole map goes to
     * updateIdentity unless the identity filter below applies.
     */
    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(
            4,
            logData = { listOf(LogData(name = "identifiers", data = Json.encodeToString(identity))) },
            message = { "$tag identifyUser() : Identifying user with identifiers: " }
        )

        if (!context.isDataTrackingEnabled(sdkInstance)) {
            sdkInstance.logger.log { "$tag identifyUser(): Data tracking is disabled, Cannot set user identity" }
            return
        }

        // A non-blank identity filter lets only uid through: {uid=a, email=b} becomes {uid=a}, and
        // a map without uid stores nothing.
        if (sdkInstance.initConfig.projectConfig.identityFilter().isNotBlank()) {
            sdkInstance.logger.log { "$tag updateIdentifier(): filtering identifiers due to project configuration" }
            val uidValue = identity["uid"]
            if (uidValue != null) {
                sdkInstance.logger.log { "$tag updateIdentifier(): tracking uid" }

                // Update identity with single uid value
                updateIdentity(context, mapOf("uid" to uidValue))
            }
            return
        }

        // Update identity
        updateIdentity(context, identity)
    }

    /**
     * Validates whether a user attribute should be treated as an identity by checking if it exists in the identity list
     * and its data type is [DataTypes.STRING].
     *
     * This function is used to determine if a user attribute should be processed as an identity attribute
     * based on whether it exists in the `identities` list and the data type of its value.
     *
     * @param attribute The user attribute to validate.
     * @return True if the attribute is an identity attribute, false otherwise.
     */
    fun isUserAttributeAnIdentity(attribute: Attribute): Boolean {
        if (attribute.value.getDataType() != DataTypes.STRING) {
            return false
        }

        // The lookup uses the backend name when BACKEND_NAME_MAPPER has an entry for the attribute
        // name, so the remote identity list is matched against backend names.
        val backendName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        return backendName in sdkInstance.remoteConfig.dataTrackingConfig.identities
    }

    /**
     * Replaces the stored uid with the alias and keeps the other stored identifiers. The same map
     * holding the current uid is saved as the previous identity. Example: stored {email=e},
     * currentUid u1, alias u2 gives new {email=e, uid=u2} and previous {email=e, uid=u1}. Unlike
     * updateIdentity, it sends no notifier callback.
     */
    fun onAliasTracked(context: Context, currentUid: String, alias: String) {
        try {
            sdkInstance.logger.log { "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias" }

            val storage = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // This runs before any store call so that reports already pending are packed while the
            // old identifiers are still in storage.
            ReportsManager.batchData(context, sdkInstance) // Batch all the reports with older identifiers

            val previousIdentifiers = (storage.userIdentity ?: emptyMap())

            val newIdentifiers = mutableMapOf<String, String>().apply {
                putAll(previousIdentifiers)
                put("uid", alias)
            }.toMap()
            sdkInstance.logger.log { "$tag onAliasTracked() : Updated Identifiers: $newIdentifiers" }

            storage.storeUserIdentity(newIdentifiers)

            val oldIdentifiers = mutableMapOf<String, String>().apply {
                putAll(previousIdentifiers)
                put("uid", currentUid)
            }.toMap()
            sdkInstance.logger.log { "$tag onAliasTracked() : Previous Identifiers: $oldIdentifiers" }
            storage.storePreviousUserIdentity(oldIdentifiers)

            // The attribute unique id mirrors the uid, and onRemoteConfigUpdate reads it back to
            // fill in a missing uid.
            storage.storeUserAttributeUniqueId(alias)

            // Once stored, immediately trigger attribute sync
            ReportsManager.createBatchAndAsyncServerSync(
                context = context,
                sdkInstance = sdkInstance,
                triggerPoint = ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                databaseSyncAllowed = true
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag onAliasTracked() : " }
        }
    }

    /**
     * Puts uid back into the stored identity map from the stored attribute unique id. This happens
     * only when the remote identity list contains uid, a unique id is stored and the stored map
     * has no uid. Example: stored {email=e} with unique id u1 becomes {email=e, uid=u1}. No
     * batching, callback or sync follows.
     */
    fun onRemoteConfigUpdate(context: Context) {
        // copy the stored user attribute unique id to uid
        try {
            sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : " }
            if (sdkInstance.remoteConfig.dataTrackingConfig.identities.isEmpty()) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : No identifiers to update." }
                return
            }

            if (!sdkInstance.remoteConfig.dataTrackingConfig.identities.contains("uid")) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy." }
                return
            }

            val storage = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val attributeUniqueId = storage.userAttributeUniqueId
            if (attributeUniqueId.isNullOrEmpty()) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy" }
                return
            }

            val identifiers = storage.userIdentity ?: emptyMap()
            if (identifiers.containsKey("uid")) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy." }
                return
            }

            val newIdentifiers = mutableMapOf<String, String>()
            newIdentifiers.putAll(identifiers)
            newIdentifiers["uid"] = attributeUniqueId
            storage.storeUserIdentity(newIdentifiers.toMap())
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) { "$tag onRemoteConfigUpdate() : " }
        }
    }

    /**
     * Turns one attribute into a single-entry identity keyed by its backend name, with the value's
     * toString as the value. A portfolio-level attribute is dropped unless it maps to uid, and
     * then trackAttribute is never invoked.
     */
    fun onUserAttributeTracked(
        context: Context,
        attribute: Attribute,
        trackAttribute: () -> Unit = {},
    ) {
        sdkInstance.logger.log { "$tag onUserAttributeTracked(): $attribute" }

        val backendName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        if (isPortfolioLevelAttribute(attribute) && backendName != "uid") {
            sdkInstance.logger.log(2) { "$tag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level" }
            return
        }
        updateIdentity(
            context,
            incomingIdentity = mapOf(backendName to attribute.value.toString()),
            trackAttribute,
        )
    }

    /**
     * Merges incoming identifiers into storage. trackAttribute lets the caller record the
     * attribute. On the empty, first-set, unchanged and merged paths it runs, and on the set and
     * merge paths only after the new identity is stored.
     */
    internal fun updateIdentity(
        context: Context,
        incomingIdentity: Map<String, String>,
        trackAttribute: () -> Unit = {},
    ) {
        try {
            sdkInstance.logger.log { "$tag updateIdentifier() : incoming identifiers: $incomingIdentity" }

            val storage = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val identifiersFromStorage: Map<String, String>? = storage.userIdentity
            sdkInstance.logger.log(
                4,
                logData = {
                    listOf(LogData(name = "storedIdentifiers", data = Json.encodeToString(identifiersFromStorage)))
                },
                message = { "$tag updateIdentifier() : stored identifiers:" + identifiersFromStorage }
            )

            // Excluding any blank key
            val filteredIncomingIdentity = mutableMapOf<String, String>()
            // Blank keys are dropped first, then blank values below. So {" "=x, uid=" ", email=e}
            // keeps only {email=e}.
            incomingIdentity.entries.asSequence()
                .filter { it.key.isNotBlank() }
                .forEach {
                    filteredIncomingIdentity[it.key] = it.value
                }

            // Excluding any blank Values
            val validIncomingIdentity = mutableMapOf<String, String>()
            filteredIncomingIdentity.entries.asSequence()
                .filter { it.value.isNotBlank() }
                .forEach {
                    validIncomingIdentity[it.key] = it.value
                }

            // When nothing is left after cleaning, storage is left as it is, but the attribute is
            // still tracked.
            if (validIncomingIdentity.isEmpty()) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers to update." }
                // attribute must be tracked even for blank or null identity
                trackAttribute()
                return
            }

            // First identity: no previous identity is recorded, and the set callback is used
            // instead of the updated callback.
            if (identifiersFromStorage == null) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers set earlier." }


                ReportsManager.batchData(context, sdkInstance) // Batch all the reports with anonymous identifiers

                // Set new identifiers in storage
                storage.storeUserIdentity(validIncomingIdentity)
                // The uid is mirrored into the attribute unique id only when the incoming map
                // carries one.
                validIncomingIdentity["uid"]?.let { storage.storeUserAttributeUniqueId(it) }

                // attribute must be tracked after setting identities
                trackAttribute()

                // Identifier set successfully callback
                Notifier.onUserIdentitySet(sdkInstance, validIncomingIdentity)


                // Once stored, immediately trigger attribute sync
                ReportsManager.createBatchAndAsyncServerSync(
                    context = context,
                    sdkInstance = sdkInstance,
                    triggerPoint = ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    databaseSyncAllowed = true
                )
                return
            }

            /*
             * Check for the duplicate key-value pair and ignore it
             */
            if (validIncomingIdentity.isNotEmpty()) {
                // An identity counts as changed when any incoming key is missing from storage or
                // holds a different value. Stored keys that are absent from the input do not
                // count. Example: stored {uid=u1, email=e} and incoming {uid=u1} is not a change.
                val isAnyIdentityUpdated = validIncomingIdentity.entries.any { entry ->
                    identifiersFromStorage[entry.key] != entry.value
                }

                // If all the incoming identities are present in the stored identities, don't update storage
                if (!isAnyIdentityUpdated) {
                    // attribute must be tracked even for identity that is not getting updated
                    trackAttribute()
                    sdkInstance.logger.log { "$tag updateIdentity() : All the set identities are already present, nothing to process" }
                    return
                }
            }

            if (identifiersFromStorage == validIncomingIdentity) {
                return
            }

            sdkInstance.logger.log { "$tag updateIdentity() : Identity will batch existing data and update identity." }
            // The batch is built before storage is overwritten, so pending data is sent with the
            // identifiers that were active when it was collected.
            ReportsManager.batchData(context, sdkInstance)

            // The previous identity is the whole stored map as it was before this merge.
            storage.storePreviousUserIdentity(identifiersFromStorage)

            val oldIdentifiers = mutableMapOf<String, String>()
            val newIdentifiers: MutableMap<String, String> = mutableMapOf()
            newIdentifiers.putAll(identifiersFromStorage)
            oldIdentifiers.putAll(identifiersFromStorage)

            // Incoming values replace stored ones with the same key, and stored keys the input
            // lacks are kept. Example: stored {uid=u1, email=e} with incoming {uid=u2} gives
            // merged {uid=u2, email=e} and previous {uid=u1, email=e}.
            newIdentifiers.putAll(validIncomingIdentity) // Required for updating same identifier
            val mergedIdentifiers = newIdentifiers.toMap()
            sdkInstance.logger.log(
                4,
                logData = {
                    listOf(LogData(name = "updatedIdentifiers", data = Json.encodeToString(mergedIdentifiers)))
                },
                message = { "$tag updateIdentifier() : update identifiers:" + mergedIdentifiers }
            )

            sdkInstance.logger.log { "$tag updateIdentifier() : Merged identifiers: $mergedIdentifiers" }

            // Set new identifiers in storage
            storage.storeUserIdentity(mergedIdentifiers)
            // As in the first-set path, the attribute unique id follows uid only when uid was part
            // of this input.
            validIncomingIdentity["uid"]?.let { storage.storeUserAttributeUniqueId(it) }

            // attribute must be tracked after setting identities
            trackAttribute()

            // callback
            Notifier.onUserIdentityUpdated(
                sdkInstance,
                identities = mergedIdentifiers,
                previousIdentities = oldIdentifiers.toMap(),
            )

            // Once stored, immediately trigger attribute sync
            ReportsManager.createBatchAndAsyncServerSync(
                context = context,
                sdkInstance = sdkInstance,
                triggerPoint = ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                databaseSyncAllowed = true
            )
        } catch (t: Throwable) {
            // Failures are logged, not thrown, so any storage writes made before the failure stay
            // in place and later steps such as the callback or sync are skipped.
            sdkInstance.logger.log(1, t) { "$tag updateIdentifier() : " }
        }
    }
}
