/*
 * Runs each InfoItem's block concurrently on its own dispatcher with a per-item timeout, and
 * merges all results into one key-to-value map. Failed or timed-out items still report every key,
 * with unfilled ones as empty strings, and supervisorScope keeps the other items running.
 */
package com.calveria.android.context

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class InfoCollector {

    /**
     * Parent job shared by every collectInfo call; as a SupervisorJob, one child's failure does
     * not cancel it.
     */
    private val scope: CompletableJob = SupervisorJob()

    suspend fun collectInfo(
        infoItems: List<InfoItem>,
    ): Map<String, Any?> =
        withContext(scope + Dispatchers.Default) {
            supervisorScope {
                val deferredList = infoItems.map { item ->
                    async(item.dispatcher) {
                        val keys = item.keys
                        val result = mutableMapOf<String, Any?>()

                        // Fills every key that got no value with an empty string
                        val defaultCheck: () -> Map<String, Any?> = {
                            keys.forEach { key ->
                                if (!result.containsKey(key)) result[key] = ""
                            }
                            result
                        }

                        try {
                            withTimeout(item.timeout) {
                                runCatching {
                                    val values = item.block()
                                    // Values pair with keys by position, so extra values are
                                    // ignored; too few values throw, and runCatching catches that.
                                    keys.forEachIndexed { index, key ->
                                        result[key] = values[index]
                                    }
                                    result
                                }.getOrElse {
                                    // Keys set before a failure keep their values; for example,
                                    // keys [a, b] with values [1] give a=1 and b="".
                                    defaultCheck()
                                }
                            }
                        } catch (e: TimeoutCancellationException) {
                            defaultCheck()
                        }
                    }
                }
                val info = mutableMapOf<String, Any?>()
                // Results are merged in item order, so a key repeated across items takes the later
                // item's value.
                deferredList.forEach { deferred ->
                    info.putAll(deferred.await())
                }
                info
            }
        }

}
