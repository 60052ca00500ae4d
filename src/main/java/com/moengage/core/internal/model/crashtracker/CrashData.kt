/*
 * Holds one crash record with its numeric id, trace text, time and crash id.
 */
package com.moengage.core.internal.model.crashtracker

internal data class CrashData(
    val id: Int,
    val trace: String,
    val time: Long,
    val crashId: String
)
