/*
 * Connects the core SDK's TriggerEvaluatorHandler interface to this module: getModuleInfo reports
 * the module's name, version and flag, and database migration is handed straight to
 * TriggerEvaluatorFacade.
 */
package app.trigger

import android.content.Context

import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.triggerevaluator.TriggerEvaluatorHandler

/**
 * @suppress
 */
class TriggerEvaluatorHandlerImpl : TriggerEvaluatorHandler {
    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(ModuleInfo("trigger-evaluator", "2.2.0", true))
    }

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // All five arguments pass through in the same order, the unencrypted instance and adapter
        // ahead of the encrypted ones.
        TriggerEvaluatorFacade.migrateDatabase(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }
}
