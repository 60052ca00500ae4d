/*
 * Fetches the FCM token from Firebase and fans it out to each SDK instance whose push config
 * passes the h().e() check, retrying while the app is in the foreground. registerForPush asks
 * Firebase for the token; the completion goes through onTokenTaskComplete and
 * processTokenRegistrationResult, which either passes a non-blank token to processPushToken or
 * schedules a delayed retry that calls registerForPush again. processPushToken strips the prefix,
 * hands the value to A2_2.w0 and then to each qualifying instance's FcmController. Retries share
 * one executor, which stopRetryExecutor shuts down when the app goes to background.
 */
package app.firebase.token

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.ExecutorServiceType
import com.moengage.core.internal.executor.getThreadFactory
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.A2_2
import push.service.PushProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object TokenRegistrationHandler {
    /**
     * Null until the first retry; it is recreated whenever it is null or shut down, so a stop on
     * background does not block later retries.
     */
    private var executorService: ScheduledExecutorService? = null
    private val TAG = "FCM_8.1.0_TokenRegistrationHandler"

    fun stopRetryExecutor(context: Context) {
        try {
            Logger.print { "$TAG onAppBackground() : " }
            if (executorService != null) {
                if (executorService!!.isShutdown) {
                    return
                }
                // shutdownNow drops any retry still waiting, so no delayed token fetch from here
                // runs after the app goes to background.
                executorService!!.shutdownNow()
            }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$TAG onAppBackground() : " }
        }
    }

    fun processPushToken(context: Context, pushToken: String) {
        Logger.print {
            "$TAG processPushToken() : Token: $pushToken"
        }
        // The stripped value, not the raw token, is what every instance stores and compares.
        val tokenValue = FcmTokenUtils.stripIdPrefix(pushToken)
        val providerInfo = PushRegistrationHelper.getProviderInfo()
        A2_2.w0(
            tokenValue,
            PushProvider.FCM,
            providerInfo
        )

        SdkInstanceManager.getAllInstances().values.forEach { instance ->
            if (instance.initConfig.push.h().e()) {
                // Each instance gets the shared controller from the registry, together with a
                // fixed registered-by label.
                FcmControllerRegistry.getFcmController(instance)
                    .processToken(context, tokenValue, "MoE")
            }
        }
    }

    fun registerForPush(context: Context) {
        try {
            Logger.print { "$TAG registerForPush() : Will try to register for push" }
            // With no qualifying instance, Firebase is not asked at all and no retry is scheduled.
            if (!hasPushEnabledInstance(SdkInstanceManager.getAllInstances())) {
                return
            }
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task -> onTokenTaskComplete(context, task) }
        } catch (t: Throwable) {
            Logger.print(1, t) { "$TAG registerForPush() : " }
        }
    }

    private fun hasPushEnabledInstance(instances: Map<String, SdkInstance>): Boolean {
        for (instance in instances.values) {
            if (instance.initConfig.push.h().e()) {
                return true
            }
        }
        return false
    }

    private fun onTokenTaskComplete(context: Context, task: Task<String>) {
        try {
            processTokenRegistrationResult(task, context)
        } catch (throwable: Throwable) {
            Logger.print(1, throwable) { "$TAG registerForPush() : " }
            // An exception while handling the result is treated like a failed fetch and leads to a
            // retry.
            scheduleTokenRegistrationRetry(context)
        }
    }

    private fun processTokenRegistrationResult(task: Task<String>, context: Context) {
        if (!task.isSuccessful) {
            Logger.print(1, task.exception) { "$TAG processTokenRegistrationResult() : Task<InstanceIdResult> failed. " }
            scheduleTokenRegistrationRetry(context)
            return
        }
        val result: String? = task.result
        // A successful task whose token is null or whitespace-only also leads to a retry instead
        // of processing.
        if (result.isNullOrBlank()) {
            scheduleTokenRegistrationRetry(context)
        } else {
            processPushToken(context, result)
        }
    }

    private fun scheduleTokenRegistrationRetry(context: Context) {
        // In background no retry is scheduled, which keeps retries from starting again after the
        // stop done on background.
        if (!GlobalState.isForeground()) {
            return
        }
        Logger.print { "$TAG scheduleTokenRegistrationRetry() : " }
        if (executorService == null || executorService!!.isShutdown) {
            // A single-thread scheduled pool runs the delayed retries
            val threadFactory = getThreadFactory("Firebase-Token-Reg")
            val service: ExecutorService = when (ExecutorServiceType.SCHEDULED_POOL) {
                ExecutorServiceType.UNRESTRICTED_POOL_SIZE -> Executors.newCachedThreadPool(threadFactory)
                ExecutorServiceType.RESTRICTED_POOL_SIZE -> Executors.newFixedThreadPool(1, threadFactory)
                ExecutorServiceType.SCHEDULED_POOL -> Executors.newScheduledThreadPool(1, threadFactory)
            }
            executorService = service as ScheduledExecutorService
        }
        val runnable = Runnable {
            Logger.print { "$TAG run() : Will attempt to register for token" }
            registerForPush(context)
        }

        // The delay in seconds is the value A2_2.n0 returns for the current set of instances, read
        // at scheduling time.
        executorService?.schedule(
            runnable,
            A2_2.n0(SdkInstanceManager.getAllInstances()).toLong(),
            TimeUnit.SECONDS
        )
    }
}
