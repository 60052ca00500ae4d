package com.calveria.android.context

import java.util.concurrent.ConcurrentMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Payload for a deferred collector task: the task name, a delay, the
 * dispatcher, and the suspending [block] that produces the resulting
 * key/value map.
 *
 * @property name label used to identify the task (and in [toString]).
 * @property delayMillis delay for this task, 12000 by default.
 * @property dispatcher the dispatcher for the [block].
 * @property block suspending producer of the key/value map for this task.
 */
internal data class DeferredTask(
    val name: String,
    val delayMillis: Long = 12000L,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val block: suspend () -> ConcurrentMap<String, Any>
)
