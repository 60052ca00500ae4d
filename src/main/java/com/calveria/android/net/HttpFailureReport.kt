/*
 * Describes a POST request with a JSON body and caller-set message and version, and logs failures
 * through TagLogger without keeping them. getHeaders adds freshly built headers to one map that is
 * kept across calls.
 */
package com.calveria.android.net

import com.calveria.android.ShieldException
import com.calveria.android.internal.TagLogger

/**
 * BaseRequest2 whose errors are reported through TagLogger.
 */
class HttpFailureReport(
    private val baseUrl: String,
    private val apiKey: String,
    private val secret: String,
    private val appId: String,
) : BaseRequest2() {

    private var message: String = ""
    private var version: String = ""
    private var extras: Map<String, Any>? = null
    // Filled on each getHeaders() call and reused between calls
    private var headers: HashMap<String, String> = HashMap()

    fun setMessage(value: String?) { message = value ?: "" }
    fun setVersion(value: String?) { version = value ?: "" }

    override fun getBaseUrl(): String = baseUrl
    override fun getMessage(): String = message
    override fun getVersion(): String = version
    override fun getLabel(): String = ""
    override fun getLevel(): HttpMethod = HttpMethod.POST
    override fun getPriority(): BodyType = BodyType.JSON
    /**
     * Nothing in this class assigns extras, so each call returns a new empty map.
     */
    override fun getExtras(): Map<String, Any> = extras ?: LinkedHashMap()
    override fun getHeaders(): HashMap<String, String> {
        // Keys from earlier calls stay in the map unless createHeaders produces them again.
        headers.putAll(createHeaders(baseUrl, secret))
        return headers
    }

    override fun setTrace(value: String?) { /* no-op */ }
    override fun reportError(e: ShieldException?) {
        try {
            // Only HTTP-kind exceptions pass their body to the logger, and anything thrown while
            // logging is swallowed.
            if (e != null && e.kind == ShieldException.Kind.HTTP) {
                TagLogger.getInstance().logError(
                    e, "", e.message, e.body,
                )
            } else {
                TagLogger.getInstance().logError(e, e?.message)
            }
        } catch (ignored: Exception) { /* best-effort */ }
    }
}
