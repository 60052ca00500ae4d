/*
 * One collection task: the block's values fill the keys by position, on the dispatcher, within
 * timeout milliseconds.
 */
package com.calveria.android.context

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal data class InfoItem(
    val keys: List<String>,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    val timeout: Long = 8000L,
    val block: suspend () -> List<Any?>,
)
