/*
 * Gathers device and session signals by running a list of collection tasks concurrently and
 * merging their key-value results into one map. collect creates a fresh signature map, hands it to
 * collectJobs, where every source object receives that same map, then to processJobs, which awaits
 * each task under its own timeout. Failed and timed-out task names are written into the shared
 * map, which is then serialized into the result. Uploading is separate: submit and release both go
 * through a lazily created SignatureUploader, so the first call of either one creates it.
 */
package com.calveria.android.context

import android.content.Context
import com.calveria.android.appset.AppSetIdCollector
import com.calveria.android.appset.DiskSpaceChecker
import com.calveria.android.appset.ProbeActions
import com.calveria.android.appset.StunClient
import com.calveria.android.internal.CryptoHelper
import com.calveria.android.internal.NativeUtils
import com.calveria.android.internal.TagLogger
import com.calveria.android.internal.encodeString
import com.calveria.android.internal.serializeMap
import com.calveria.android.session.SignatureUploader
import com.calveria.android.telephony.CallbackHandler
import com.calveria.android.telephony.ShieldSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

open class BaseShieldContext(
    private val appContext: Context,
    private val appId: String,
    private val token: String,
    private val intervalMillis: Long,
    private val nativeUtils: NativeUtils,
    private val enabled: Boolean,
    private val settings: CryptoHelper,
    private val channelId: String,
    private val salt: String?,
    private val callbackHandler: CallbackHandler
) {

    /**
     * Holds the ContextLogger built by the most recent collectJobs call; each call replaces it.
     */
    private var dataCollector: ContextLogger? = null

    fun release() {
        // Reading managerLazy.value creates the uploader if it does not exist yet, so calling
        // release before any submit still constructs one in order to cancel it.
        managerLazy.value.cancelJob()
    }

    /**
     * Parent job for the runBlocking coroutine of every collect call; because it is a
     * SupervisorJob, a failing run does not cancel it for later calls.
     */
    private val scope = SupervisorJob()
    private val managerLazy = lazy {
        SignatureUploader(appContext, appId, nativeUtils)
    }

    // Builds the ordered list of collection tasks; every source shares the same signature map.
    protected open fun collectJobs(deFormatedSignature: MutableMap<String, String>): MutableList<DeferredTask> {
        val jobs = mutableListOf<DeferredTask>()
        
        // Integer division truncates the interval to whole seconds, e.g. 90500 ms becomes "90".
        jobs.addAll(SessionParamsSource(nativeUtils, appId, token, (intervalMillis / 1000).toString(), channelId).sessionParamsTasks())

        // also() stores the logger in dataCollector before its tasks are taken;
        // collectContextTasks may return null, and then no tasks are added from it.
        val androidSource = ContextLogger(appContext, deFormatedSignature, nativeUtils, settings)
            .also { dataCollector = it }
            .collectContextTasks()
        if (androidSource != null) {
            jobs.addAll(androidSource)
        }

        jobs.addAll(DeviceStorageSource(appContext, deFormatedSignature, 
            AppSetIdCollector(appContext, deFormatedSignature), 
            DiskSpaceChecker(appContext, deFormatedSignature), 
            nativeUtils).deviceStorageTasks())

        jobs.addAll(DeviceInfoSource(appContext, deFormatedSignature, nativeUtils).buildTasks())

        jobs.addAll(SecureProvider(appContext, deFormatedSignature, nativeUtils).collectTasks())

        // The same LocationProvider is handed to LocationBoundSource and later adds its own tasks
        // through collectLocationTasks.
        val locationManager = LocationProvider(appContext, deFormatedSignature, enabled, nativeUtils, appId, callbackHandler)
        val m = LocationBoundSource(appContext, deFormatedSignature, locationManager, salt, nativeUtils)
        jobs.addAll(m.locationBoundTasks())

        // One ProbeActions instance is shared by ProbeActionSource and ProbeHost.
        val org = ProbeActions()
        jobs.addAll(AppScopedSource(appContext, deFormatedSignature, nativeUtils, appId).appScopedTasks())
        jobs.addAll(SystemSource(appContext, deFormatedSignature, nativeUtils).systemTasks())
        jobs.addAll(StunSource(appContext, deFormatedSignature, nativeUtils, StunClient()).stunTasks())
        jobs.addAll(locationManager.collectLocationTasks())
        jobs.addAll(ProbeActionSource(deFormatedSignature, nativeUtils, org).probeActionTasks())
        jobs.addAll(ProbeHost(appContext, deFormatedSignature, nativeUtils, org, callbackHandler).probeHostTasks())

        val reportSource = ReportSource(deFormatedSignature)
        // Wraps collectReport in a single task named after the class, leaving DeferredTask's other
        // parameters at their defaults.
        jobs.addAll(listOf(DeferredTask(ReportSource::class.java.simpleName, block = { reportSource.collectReport() })))

        val envProbe = EnvironmentProbe(nativeUtils)
        jobs.addAll(envProbe.probeFlow())

        jobs.addAll(AppIdSource(appContext, deFormatedSignature, appId, nativeUtils).appIdTasks())
        return jobs
    }

    fun collect(labelPrefix: String, labelSuffix: String): ConcurrentMap<String, Any> {
        // Blocks the calling thread until every task has finished, failed or timed out; tasks that
        // name their own dispatcher run there instead of Dispatchers.IO.
        return runBlocking(scope.plus(Dispatchers.IO)) {
            val startTime = System.currentTimeMillis()
            // A new map for each call; only non-empty labels are written into it before the tasks
            // receive it.
            val deFormatedSignature = LinkedHashMap<String, String>()
            if (labelPrefix.isNotEmpty()) {
                deFormatedSignature[""] = labelPrefix
            }
            if (labelSuffix.isNotEmpty()) {
                deFormatedSignature[""] = labelSuffix
            }

            val jobs = collectJobs(deFormatedSignature)
            val results = processJobs(deFormatedSignature, jobs)
            // Logs the total elapsed milliseconds for the whole collection.
            TagLogger.getInstance().debug("${System.currentTimeMillis() - startTime}")
            results
        }
    }

    fun submit(settings: ShieldSettings) {
        // Starts the upload through the lazily created uploader; it does not use any result of
        // collect.
        managerLazy.value.startSignature(settings)
    }

    // Runs all tasks concurrently, each under its own timeout, and merges their results.
    // Failed and timed-out task names are recorded in the signature map.
    private suspend fun processJobs(
        deFormatedSignature: MutableMap<String, String>,
        jobs: List<DeferredTask>
    ): ConcurrentMap<String, Any> = coroutineScope {
        val jobFailures = ArrayList<String>()
        val jobTimeouts = ArrayList<String>()

        // Each task runs in its own async on its own dispatcher and is bounded by its own
        // delayMillis, so one slow task does not delay the timeout of the others.
        val deferredResults = jobs
            .map { job ->
                async(job.dispatcher) {
                    try {
                        withTimeout(job.delayMillis) {
                            runCatching {
                                val startTime = System.currentTimeMillis()
                                job.block().also {
                                    TagLogger.getInstance().debug("SHIELD FP PROCESS: ${job.name} time take ${System.currentTimeMillis() - startTime}${Thread.currentThread().name}, size is ${it.size}")
                                }
                            }.getOrElse {
                                // The failure entry is the encoded task name followed directly by
                                // the exception's string form, and the task contributes an empty
                                // map.
                                jobFailures.add(encodeString(job.name) + it)
                                ConcurrentHashMap()
                            }
                        }
                    } catch (e: TimeoutCancellationException) {
                        jobTimeouts.add(encodeString(job.name))
                        ConcurrentHashMap()
                    }
                }
            }

        val signatures = ConcurrentHashMap<String, Any>()
        // Results are awaited in list order, so when two tasks return the same key, the value from
        // the task later in jobs wins.
        deferredResults.forEach {
            signatures.putAll(it.await())
        }

        if (jobFailures.isNotEmpty()) {
            // Names are joined with the default ", " separator.
            deFormatedSignature[""] = jobFailures.joinToString()
        }

        if (jobTimeouts.isNotEmpty()) {
            deFormatedSignature[""] = jobTimeouts.joinToString()
        }

        // The map is not empty whenever a label was set or any task failed or timed out; JSON
        // serialization is tried first, and serializeMap is the fallback if that throws.
        if (deFormatedSignature.isNotEmpty()) {
            runCatching {
                signatures[""] = JSONObject(deFormatedSignature.toMap()).toString()
            }.onFailure {
                signatures[""] = deFormatedSignature.serializeMap()
            }
        }

        signatures
    }
}
