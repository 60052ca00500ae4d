/*
 * Cancels one call on the client's dispatcher whose request tag equals the given tag. Queued calls
 * are checked before running ones, and the search stops at the first match.
 */
package app.net.okhttp

import okhttp3.OkHttpClient

object OkHttpCanceller {

    @JvmStatic
    fun cancelByTag(client: OkHttpClient, tag: Any) {
        val dispatcher = client.dispatcher()
        for (queuedCall in dispatcher.queuedCalls()) {
            if (tag == queuedCall.request().tag()) {
                queuedCall.cancel()
                return
            }
        }
        for (runningCall in dispatcher.runningCalls()) {
            if (tag == runningCall.request().tag()) {
                runningCall.cancel()
                return
            }
        }
    }
}
