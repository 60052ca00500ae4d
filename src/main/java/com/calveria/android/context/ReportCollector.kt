/*
 * Puts one value read from a ReportSource into a concurrent map, suspending while the read runs.
 */
package com.calveria.android.context

import java.util.concurrent.ConcurrentHashMap

internal class ReportCollector(private val source: ReportSource) {

    suspend fun collect(): Map<String, Any> {
        val out = ConcurrentHashMap<String, Any>()
        out[""] = source.readValue()
        return out
    }
}
