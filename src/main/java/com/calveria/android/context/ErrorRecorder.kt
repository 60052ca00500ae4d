package com.calveria.android.context

/**
 * Base for collectors that record per-signal errors into a map.
 */
internal abstract class ErrorRecorder(
    private val errors: MutableMap<String, String>
) {
    fun recordError(key: String, e: Throwable) {
        errors[key] = e.toString()
    }
}
