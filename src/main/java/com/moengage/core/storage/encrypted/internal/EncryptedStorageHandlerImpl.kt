/*
 * Supplies the core SDK with encrypted SharedPreferences for one SDK instance and reports this
 * module's name and version. EncryptedSharedPreferencesProvider builds the preferences from the
 * context and instance metadata, and because this class caches nothing, each call goes back to the
 * provider.
 */
package com.moengage.core.storage.encrypted.internal

import encryptedstorage.EncryptedSharedPreferencesProvider
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler

@Keep
class EncryptedStorageHandlerImpl : EncryptedStorageHandler {
    override fun getEncryptedSharedPreference(context: Context, instanceMeta: InstanceMeta): SharedPreferences {
        return EncryptedSharedPreferencesProvider.create(context, instanceMeta)
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("encrypted-storage", "3.1.0"))
    }
}
